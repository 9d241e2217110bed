/*
 * Runs the app's background workers through WorkManager under Robolectric and checks how they end.
 * It covers the reminder check started from its alarm receiver, the push-topic and setup workers,
 * the keep and replace policies for unique work, and the worker factory's choice for id 42.
 * Enqueued work is carried out by idling the main looper. Each result is looked up under its
 * unique work name, which is the worker's class name.
 */
package com.velrobex.yunocalendar.job

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.di.ComponentHolder
import app.di.WorkerFactory
import com.velrobex.yunocalendar.MyApplication
import com.google.firebase.messaging.FirebaseMessaging
import com.velrobex.yunocalendar.receiver.CheckReminderAlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

@RunWith(AppTestRunner::class)
class WorkersTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val workManager get() = WorkManager.getInstance(app)

    /**
     * The tests call this after scheduling and before asserting finished states, relying on the
     * enqueued work being carried out during the idle.
     */
    private fun runEnqueuedWork() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() throws unless exactly one work info exists under the name, so a missing or
     * duplicate request fails here.
     */
    private fun uniqueWork(name: String) = workManager.getWorkInfosForUniqueWork(name).get().single()

    @Test fun theReminderAlarmRunsTheReminderCheckThroughTheAppsWorkerFactory() {
        // Today's key in the yyyyMMdd form the note row is saved under. The row has its reminder
        // flag set to true.
        val today = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())
        app.generatedComponent().calendarDataManagerProvider.get().database.calendarNotesDao()
            .save(com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom(today, "Buy milk", true))
        app.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE).edit()
            .putInt("reminder_time", 0).putStringSet("holiday_reminder_days", emptySet()).apply()
        // Sets the last run of the reminder check to a day back. With this state, the receiver's
        // check is expected to run and post a notification about today's note.
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putLong("CheckReminderLastRunTime", yesterday).apply()

        CheckReminderAlarmReceiver().onReceive(app, Intent())
        runEnqueuedWork()

        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork(CheckReminderWorker::class.java.name).state)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(notifications.any { shadowOf(it).contentText == "Today you have: Buy milk" })
        // Besides the notification, an alarm must be scheduled once the check is done.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm)
    }

    @Test fun theGeneralTopicWorkersSubscribeWithTheGraphsDataManagerAndEndInSuccess() {
        val name = SubscribePushNotificationGeneralTopicWorker::class.java.name
        SubscribePushNotificationGeneralTopicWorker.schedule(app)
        AppSetupWorker.schedule(app)
        runEnqueuedWork()
        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork(name).state)
        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork(AppSetupWorker::class.java.name).state)
        assertTrue(app.generatedComponent().calendarDataManagerProvider.get().isGeneralTopicSubscribed())
        // The subscription is checked in two places: the data manager's flag and the topics the
        // messaging instance recorded.
        assertTrue("general-android-production" in FirebaseMessaging.getInstance().subscribedTopics)
    }

    @Test fun keepLeavesUnfinishedWorkInPlaceAndReplaceCancelsIt() {
        val kept = AppSetupWorker::class.java.name
        AppSetupWorker.schedule(app)
        val first = uniqueWork(kept).id
        // When the setup work is scheduled again while its first request is unfinished, it keeps
        // its id. When the profile worker is scheduled again, it gets a new id and its earlier
        // request is cancelled.
        AppSetupWorker.schedule(app)
        assertEquals(first, uniqueWork(kept).id)

        val replaced = CheckAndDownloadUserProfileWorker::class.java.name
        CheckAndDownloadUserProfileWorker.schedule(app)
        val earlier = uniqueWork(replaced).id
        CheckAndDownloadUserProfileWorker.schedule(app)
        assertNotEquals(earlier, uniqueWork(replaced).id)
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(earlier).get()!!.state)

        // Running the queue leaves the cancelled request cancelled; only the replacement succeeds.
        runEnqueuedWork()
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(earlier).get()!!.state)
        assertEquals(WorkInfo.State.SUCCEEDED, uniqueWork(replaced).state)
    }

    @Test fun anUnknownWorkerIdBuildsTheNotesSyncWorker() {
        // 42 is passed as the worker id, and the test expects the factory to build the notes sync
        // worker for it.
        val factory = WorkerFactory(ComponentHolder(app.generatedComponent()), 42)
        val worker = factory.createWorker(app, WorkerParameters(UUID.randomUUID(), Data.EMPTY, 0))
        assertTrue(worker is SyncCalendarNotesAndBirthdayWorker)
    }
}
