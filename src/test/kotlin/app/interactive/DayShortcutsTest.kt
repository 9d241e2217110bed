package app.interactive

import android.Manifest
import android.content.Intent
import android.provider.CalendarContract
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.MyApplication
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import routes.CalendarRoutes
import start.idle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap
import start.nextScreen

@RunWith(AppTestRunner::class)
class DayShortcutsTest {
    /** A day's birthday opens the birthday list; the calendar button asks to read the calendars; "Add event", once they may be read, opens the calendar app's new event on that day. */
    @Test fun aDaysBirthdayAndShortcuts() {
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        // This is the current two-digit month, so the birthday falls on the 14th of the month on
        // screen. In March the key is "20000314".
        val month = "%02d".format(Calendar.getInstance()[Calendar.MONTH] + 1)
        runBlocking { dataManager.saveBirthdays(listOf(Birthday("2000${month}14", "Ann"))) }
        val activity = startApp().get()
        activity.scene.tap("14")
        // The label's age is the current year minus the birth year in the key: 25 in 2025.
        val age = Calendar.getInstance()[Calendar.YEAR] - 2000
        activity.scene.tap("Ann's birthday ($age)")
        assertEquals(CalendarRoutes.birthday.route, activity.navigator.navController?.currentDestination?.route)
        // Returns from the birthday list to the calendar, so the day's buttons can be tapped
        // again.
        activity.navigator.navController?.popBackStack()
        activity.scene.idle()
        activity.scene.tap("Show my calendar events")
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR), shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // Add event asks for the calendar first (MainActivityAction#2 through p_2.Q); once allowed, the new event opens.
        activity.scene.tap("Add event")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR)
        // The check looks again 750 ms later.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(750, java.util.concurrent.TimeUnit.MILLISECONDS)
        // Intents started earlier are skipped until the ACTION_INSERT one. If none comes, first
        // throws.
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_INSERT }
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 14) }
        assertEquals(Intent.ACTION_INSERT, intent.action)
        // Only the day of year of the begin time is compared, so the event's hour does not matter.
        assertEquals(day[Calendar.DAY_OF_YEAR], Calendar.getInstance().apply { timeInMillis = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) }[Calendar.DAY_OF_YEAR])
    }
}
