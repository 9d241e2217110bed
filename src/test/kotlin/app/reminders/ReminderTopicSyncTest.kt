/*
 * Checks that starting the main screen enqueues one unique
 * SubscribePushNotificationReminderTopicWorker. It also checks that running the worker stores and
 * subscribes a new reminder topic. A topic is written under "prev_push_notification_topic" before
 * the app starts, and the worker runs once the main looper is idled.
 */
package app.reminders

import android.content.Context
import android.os.Looper
import androidx.work.WorkInfo
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.work.WorkManager
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.startApp

@RunWith(AppTestRunner::class)
class ReminderTopicSyncTest {
    @Test fun theMainScreensStartMovesTheTopicAnEarlierVersionLeftToTheReminderHoursTopicAndTheWorkerSucceeds() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).edit()
            .putString("prev_push_notification_topic", "reminder-legacy").commit()
        startApp()
        // The unique work is named after the worker class, so this lookup finds exactly the work
        // the start enqueued.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SubscribePushNotificationReminderTopicWorker::class.java.name).get()
        assertEquals(1, work.size)
        // The work only finishes once the main looper has run its queued tasks.
        shadowOf(Looper.getMainLooper()).idle()
        // Defaults to "" so a missing topic fails the prefix check below rather than throwing.
        val topic = app.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).getString("push_notification_topic", "")!!
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(app).getWorkInfoById(work.single().id).get()!!.state)
        assertTrue(topic.startsWith("reminder-android-production-"))
        // The new topic must also appear among the topics reported as subscribed.
        assertTrue(topic in FirebaseMessaging.getInstance().subscribedTopics)
    }
}
