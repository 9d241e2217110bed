package common

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.velrobex.yunocalendar.job.SubscribePushNotificationReminderTopicWorker
import java.util.TimeZone

/** The push topics through which the server wakes the daily reminder check. */
object PushTopicUtils {
    /**
     * The minute of the UTC day follows this prefix, for example
     * "reminder-android-production-1380".
     */
    private const val REMINDER_TOPIC_PREFIX = "reminder-android-production-"

    /**
     * The reminder topic for a reminder hour: one topic per minute of the UTC day at which that
     * local hour starts, so the server can push to each topic at its time.
     */
    private fun reminderTopic(reminderHour: Int): String {
        // The zone's offset now, summer time included, in minutes.
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        // floorMod keeps the result in 0..1439 where % could go negative. Example: UTC+8 (480
        // minutes), hour 7: 420 - 480 = -60, which becomes 1380.
        return REMINDER_TOPIC_PREFIX + Math.floorMod(reminderHour * 60 - offsetMinutes, 24 * 60)
    }

    /**
     * Moves the subscription from the current topic to the one for the reminder hour; unless
     * resubscribe is set, nothing is done while the current topic is already that one.
     */
    @JvmStatic
    fun subscribeReminderTopic(context: Context, currentTopic: String?, reminderHour: Int, resubscribe: Boolean) {
        val topic = reminderTopic(reminderHour)
        if (!resubscribe && topic == currentTopic) return
        // An empty previous topic when the topic is unchanged, so the worker is not given the same
        // topic to leave and to join.
        val previousTopic = if (topic == currentTopic) "" else currentTopic.orEmpty()
        val request = OneTimeWorkRequestBuilder<SubscribePushNotificationReminderTopicWorker>()
            .setInputData(
                workDataOf(
                    SubscribePushNotificationReminderTopicWorker.TOPIC_NAME_PREV_KEY to previousTopic,
                    SubscribePushNotificationReminderTopicWorker.TOPIC_NAME_KEY to topic,
                )
            )
            .build()
        // The work is unique by the worker's class name. REPLACE drops a pending move for the
        // newest, so only the latest hour's move runs.
        WorkManager.getInstance(context).enqueueUniqueWork(
            SubscribePushNotificationReminderTopicWorker::class.java.name,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }
}
