/*
 * Checks the daily reminder run from CheckReminderAlarmReceiver. It finds a public holiday in the
 * bundled calendar data, sets the reminder settings so that holiday is due today, calls the
 * receiver directly, and then looks for the posted notification and the next alarm.
 */
package app.reminders

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver
import java.util.Calendar
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class ReminderWorkerTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get()

    @Test fun theDailyRunPostsTheComingHolidayFromTheCalendarDataAndSetsTheNextAlarm() {
        // The holiday search below reads cells from the bundled data, so it must be loaded first.
        dataManager.loadBundledCalendarData()
        // Looks for the first day from today through 30 days ahead whose cell has a public
        // holiday. A missing cell counts as no holiday.
        val daysAhead = (0 until 31).firstOrNull { dataManager.cellAt(it)?.festDays.orEmpty().any { day -> day.isPublicHoliday } }
        // When the bundled data has no such holiday, the test is skipped rather than failed.
        assumeTrue("no public holiday in the bundled data's next 31 days", daysAhead != null)
        // The name comes in the data manager's language tag, the same text the notification is
        // compared against.
        val holiday = dataManager.cellAt(daysAhead!!)!!.festDays!!.first { it.isPublicHoliday }.getFestiveName(dataManager.languageTag())
        // The reminder days set holds the holiday's distance as a string; a holiday 5 days ahead
        // gives {"5"}.
        app.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE).edit()
            .putInt("reminder_time", 0).putStringSet("holiday_reminder_days", setOf(daysAhead.toString())).commit()
        // A last run time of yesterday lets today's run go ahead.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("CheckReminderLastRunTime", yesterday).commit()

        CheckReminderAlarmReceiver().onReceive(app, Intent())
        shadowOf(Looper.getMainLooper()).idle()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // The holiday's name must be the notification's title and also appear in its text.
        assertTrue(notifications.any { shadowOf(it).contentTitle == holiday && shadowOf(it).contentText.contains(holiday) })
        // After the run, another alarm must be scheduled for the next check.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
    }
}
