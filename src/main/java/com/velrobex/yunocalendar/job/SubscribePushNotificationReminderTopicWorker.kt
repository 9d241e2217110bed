/*
 * Keeps the device's push topic subscription in step with the topic names passed in the work
 * input. doWork first waits for any previous topic to be unsubscribed, then waits for the new
 * topic's subscription. Only if the subscription succeeds does it write the new topic, and a
 * cleared previous topic, to the data manager. Failed subscriptions are retried with the same
 * input, so the unsubscribe step runs again on each attempt.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.calendar.CalendarDataManager
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.AdsLogger
import app.util.CrashReporter
import kotlin.coroutines.resume

class SubscribePushNotificationReminderTopicWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext = context, params = workerParams) {

    /**
     * The constructor does not set this; it must be assigned before doWork reaches a successful
     * subscribe, or the lateinit read throws.
     */
    lateinit var dataManager: CalendarDataManager

    @AssistedFactory
    interface Factory{
        fun create(
            appContext: Context,
            params: WorkerParameters): SubscribePushNotificationReminderTopicWorker
    }

    override suspend fun doWork(): Result {
        AdsLogger.debug("onRunJob")
        // An absent key yields an empty string, and a key holding a non-string value yields null;
        // the isNullOrBlank checks below treat both as no topic.
        val prevTopicName: String? = if(inputData.keyValueMap.containsKey(TOPIC_NAME_PREV_KEY)) inputData.getString(TOPIC_NAME_PREV_KEY) else ""
        val topicName: String? = if(inputData.keyValueMap.containsKey(TOPIC_NAME_KEY)) inputData.getString(TOPIC_NAME_KEY) else ""
        // The unsubscribe result is awaited but not used, so the subscribe step follows whether or
        // not it succeeded.
        if(!prevTopicName.isNullOrBlank()){
            //Push notification topic has to be unsubscribed SYNCHRONOUSLY
            suspendCancellableCoroutine<Boolean> { continuation ->
                FirebaseMessaging.getInstance().unsubscribeFromTopic(prevTopicName)
                    .addOnCompleteListener { task -> continuation.resume(task.isSuccessful) }
            }
        }
        val myContext = context //get a value from the field
        return if(topicName.isNullOrBlank()){
            Result.success()
        }
        else{
            //Push notification topic has to be subscribed SYNCHRONOUSLY
            val isSuccess = suspendCancellableCoroutine<Boolean> { continuation ->
                FirebaseMessaging.getInstance().subscribeToTopic(topicName)
                    .addOnCompleteListener { task -> continuation.resume(task.isSuccessful) }
            }
            if(isSuccess){
                dataManager.updatePrevPushNotificationTopic("")
                dataManager.updatePushNotificationTopic(topicName)
                Result.success()
            }
            else{
                // runAttemptCount starts at 0, so runs with counts 0 to 5 retry, and the seventh
                // run, with a count of 6, reports the error and stops.
                if(runAttemptCount > 5){
                    val err = Exception("Failed to subscribe to topic: $topicName synchronously in $TAG after $runAttemptCount attempts")
                    CrashReporter.recordException(err)
                    Result.failure()
                }else{
                    Result.retry()
                }
            }

        }
    }

    companion object {
        private val TAG = SubscribePushNotificationReminderTopicWorker::class.java.simpleName
        const val TOPIC_NAME_KEY = "topic"
        const val TOPIC_NAME_PREV_KEY = "prev_topic"
    }
}
