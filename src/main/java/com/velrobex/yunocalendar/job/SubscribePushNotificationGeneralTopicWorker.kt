/*
 * Subscribes the installation to the general FCM topic once and stores the success in
 * CalendarDataManager, so later runs end at once. The Firebase task callback is turned into a
 * suspension with suspendCoroutine. A failed subscription retries until runAttemptCount passes 5;
 * after that it records an exception naming the attempt count and fails. schedule and enqueue both
 * enqueue under the class name with KEEP, so a request that is already waiting or running is kept.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.calendar.CalendarDataManager
import app.logging.AdsLogger
import app.util.CrashReporter as Crashlytics
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@HiltWorker
class SubscribePushNotificationGeneralTopicWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject lateinit var dataManager: CalendarDataManager

    override suspend fun doWork(): Result {
        AdsLogger.log("onRunJob")

        // A stored true skips the network call; the flag is only set further down, after a
        // successful subscription.
        val isSubscribed = dataManager.isGeneralTopicSubscribed()
        if (isSubscribed) {
            return Result.success()
        }

        val isSuccess = suspendCoroutine { continuation ->
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.subscribeToTopic("general-android-production")
                .addOnCompleteListener { result ->
                    continuation.resume(result.isSuccessful)
                }
        }

        if (!isSuccess) {
            // runAttemptCount starts at 0, so failures at counts 0 to 5 retry, and the seventh
            // failed run (count 6) records the exception and gives up.
            if (runAttemptCount > 5) {
                Crashlytics.recordException(
                    Exception("Failed to subscribe to topic: general-android-production synchronously in SubscribePushNotificationGeneralTopicWorker after $runAttemptCount attempts")
                )
                return Result.failure()
            }
            return Result.retry()
        }

        // The flag is set only after the task reports success, so a failed or interrupted run
        // leaves it false and the next scheduled run tries again.
        dataManager.setGeneralTopicSubscribed(true)
        return Result.success()
    }

    companion object {
        fun schedule(context: Context): Operation {
            val workRequest = OneTimeWorkRequestBuilder<SubscribePushNotificationGeneralTopicWorker>().build()
            return WorkManager.getInstance(context).enqueueUniqueWork(
                SubscribePushNotificationGeneralTopicWorker::class.java.name,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }

        /** The name that callers outside the worker schedule it by. */
        fun enqueue(context: Context): Operation = schedule(context)
    }
}
