package app.interactive

import android.Manifest
import android.content.Intent
import android.provider.CalendarContract
import java.util.Calendar
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap

@RunWith(AppTestRunner::class)
class DayShortcutsTest {
    /** A day's "Add event" opens the calendar app's new event on that day; its calendar button asks to read the calendars. */
    @Test fun aDaysShortcutsAddAnEventAndAskForTheCalendars() {
        val activity = startApp().get()
        activity.scene.tap("14")
        activity.scene.tap("Add event")
        val intent = shadowOf(activity).nextStartedActivity
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 14) }
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(day[Calendar.DAY_OF_YEAR], Calendar.getInstance().apply { timeInMillis = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) }[Calendar.DAY_OF_YEAR])
        activity.scene.tap("Show my calendar events")
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }
}
