/*
 * Tests that settings and reminder choices reach storage, scheduled alarms, push-topic work and
 * the reminder settings screen. Some call the data manager's controller, updaters and reminder
 * store directly; others tap through the screen as a user would. Saving and scheduling post work
 * to the main looper, so tests idle it before reading back the stored value, the next alarm from
 * the shadow AlarmManager or the unique work queued in WorkManager.
 */
package app.settings

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.provider.Settings
import com.google.common.util.concurrent.p_2
import org.junit.Assert.assertFalse
import start.idleUntil
import start.dismissPermissionRequests
import start.nextScreen
import android.os.Looper
import app.calendar.CalendarDataManager
import app.calendar.settings.ENABLE_NOTE_ICON_KEY
import app.calendar.settings.SettingsUseCase
import app.reminders.ui.CalendarDataManagerHolder
import app.reminders.ui.ReminderTimeUpdater
import androidx.work.WorkManager
import calendar.monthcells.BooleanSettingUpdater
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker
import com.velrobex.yunocalendar.MyApplication
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap
import start.visibleTexts
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(AppTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so every access asks the generated component's provider again instead of keeping
     * one instance.
     */
    private val dataManager: CalendarDataManager get() = app.generatedComponent().calendarDataManagerProvider.get()

    @Test fun theFirstDayOfWeekSetInTheSettingsIsTheOneTheMonthGridReadsAndIsMarkedForUpload() {
        // setCalendarFirstDayOfWeek suspends, so runBlocking waits for the write to finish before
        // the account settings are read.
        runBlocking { dataManager.settingsController.setCalendarFirstDayOfWeek(2) }
        assertEquals(2, dataManager.getAccountSettings().calendarFirstDayOfWeek)
        // Besides the value itself, the change must flag the account settings for backup.
        assertTrue(dataManager.isAccountSettingsBackupRequired())

        // The row is built by hand around the note-icon key, and the updater writes true for it
        // through a SettingsUseCase over the same account settings store.
        val row = BooleanSetting(Preference(ENABLE_NOTE_ICON_KEY))
        runBlocking { BooleanSettingUpdater(SettingsUseCase(dataManager.settingsController.accountSettingsPreferencesDataStore), row, true).invoke() }
        assertTrue(dataManager.getAccountSettings().enableNoteIcon)
    }

    @Test fun aPickedReminderHourIsSavedAndTheWakeUpAlarmSetForIt() {
        // invoke receives the runBlocking scope as its argument, so the save runs inside that
        // blocking call.
        runBlocking { ReminderTimeUpdater(CalendarDataManagerHolder(dataManager), 20).invoke(this) }
        // Idling the main looper runs the work the save posted there before the alarm is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(20, dataManager.getReminderSettings().reminderTime)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        // The trigger time is read into a Calendar in the default time zone so its hour and second
        // fields can be compared; the non-null assertion fails the test if no alarm was scheduled.
        val wakeUp = Calendar.getInstance().apply { timeInMillis = alarm!!.triggerAtTime }
        assertTrue(wakeUp[Calendar.HOUR_OF_DAY] in 18..20)
        assertEquals(20, wakeUp[Calendar.SECOND])
    }

    @Test fun theReminderSettingsScreenShowsTheHourAndAnotherPickedThereReschedulesTheAlarm() {
        val activity = startApp().get()
        listOf("Menu", "Reminder settings").forEach(activity.scene::tap)
        // 9 AM is the hour the screen shows before any pick.
        assertTrue("9 AM" in activity.scene.visibleTexts())
        activity.scene.tap("Reminder time")
        // Item 20 is the twenty-first entry; the choices start at midnight, as the locale test
        // below checks, so it is the 8 PM label asserted at the end.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(20)
        // Polls up to 500 times, idling the looper and sleeping 10 ms each round, about five
        // seconds in all, for the background save; once the hour reads 20 the remaining rounds do
        // nothing.
        repeat(500) { if (dataManager.getReminderSettings().reminderTime != 20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // One more idle runs whatever the save posted before the alarm is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(20, dataManager.getReminderSettings().reminderTime)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm
        assertTrue(Calendar.getInstance().apply { timeInMillis = alarm!!.triggerAtTime }[Calendar.HOUR_OF_DAY] in 18..20)
        assertTrue("8 PM" in activity.scene.visibleTexts())
    }

    /** For an English (US) locale the reminder time's choices are 12-hour labels, midnight first. */
    @Test fun theReminderTimesAreTwelveHourLabelsInEnglishUS() {
        // The default locale is set before the app starts, so the hour labels are formatted for
        // it.
        Locale.setDefault(Locale.US)
        val activity = startApp().get()
        listOf("Menu", "Reminder settings", "Reminder time").forEach(activity.scene::tap)
        val choices = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() }
        // Indices 0, 8, 12 and 23 are the hours themselves, so the list holds one label per hour
        // starting at midnight.
        assertEquals(listOf("12 AM", "8 AM", "12 PM", "11 PM"), listOf(0, 8, 12, 23).map(choices::get))
    }

    /** SettingsAction 4 and ChannelCallback: the notifications row asks for them and then shows the reminders, or opens the app's notification settings while those stay off. */
    @Test fun theNotificationsRowShowsTheRemindersOnceAllowedOrOpensTheAppsNotificationSettings() {
        // The shadow NotificationManager lets the test turn the app's notifications off and on.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        val activity = startApp().get()
        val row = "Notifications are off: allow them to get reminders"
        listOf("Menu", "Reminder settings").forEach(activity.scene::tap)
        // The start's own permission requests are dismissed first.
        activity.dismissPermissionRequests()
        activity.scene.tap(row)
        // The tap must request exactly one permission, the notification permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        notifications.setNotificationsEnabled(true)
        // The permission result is delivered by calling the callback directly with the activity's
        // request code, after the grant and the enabling so that the screen finds notifications
        // allowed.
        activity.onRequestPermissionsResult(p_2.REQUEST_CODE_NOTIFICATIONS, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Reminder time shows once the screen lists the reminders in place of the off row.
        activity.scene.idleUntil { "Reminder time" in activity.scene.visibleTexts() }
        assertFalse(row in activity.scene.visibleTexts())

        // Allowed, but the app's notifications turned off since: the row opens their settings.
        notifications.setNotificationsEnabled(false)
        // Leaving and entering the screen again brings the off row back, and tapping it now opens
        // the settings instead of asking for the permission.
        listOf("Back", "Menu", "Reminder settings", row).forEach(activity.scene::tap)
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, activity.nextScreen().action)
    }

    @Test fun pickingAnotherReminderHourMovesThePushSubscriptionToItsTopic() {
        // Lists the work queued under the worker's class name as its unique name; get blocks until
        // the future is done.
        val topicWork = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(SubscribePushNotificationReminderTopicWorker::class.java.name).get() }
        assertTrue(topicWork().isEmpty())
        // Saving the option through the store directly, without the screen, must enqueue exactly
        // one topic job.
        dataManager.reminderStore.saveSelectedOption(20)
        assertEquals(1, topicWork().size)
    }
}
