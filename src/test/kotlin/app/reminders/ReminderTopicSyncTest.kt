package app.reminders

import android.content.Context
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
    @Test fun theMainScreensStartMovesTheTopicAnEarlierVersionLeftToTheReminderHoursTopic() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).edit()
            .putString("prev_push_notification_topic", "reminder-legacy").commit()
        startApp()
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(SubscribePushNotificationReminderTopicWorker::class.java.name).get()
        assertEquals(1, work.size)
    }
}
