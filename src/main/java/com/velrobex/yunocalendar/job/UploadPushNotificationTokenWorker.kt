/*
 * A background job for uploading the push notification token; its run only logs that the upload is
 * skipped and reports success. An extension schedules it as unique one-time work.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.logging.AdsLogger
import app.util.CrashReporter

class UploadPushNotificationTokenWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext = context, params = workerParams) {

    @AssistedFactory
    interface Factory{
        fun create(
            appContext: Context,
            params: WorkerParameters): UploadPushNotificationTokenWorker
    }

    override suspend fun doWork(): Result {
        AdsLogger.debug("onRunJob")
        return try {
            AdsLogger.debug("Skipped Update Push Notification Token on server: Does not support Backend or User is not logged in.")
            Result.success()
        } catch (e: Exception) {
            AdsLogger.error("Error updating Push Notification Token on server.")
            e.printStackTrace()
            // If the try block throws, runs with counts 0 to 3 retry, and the fifth run, with a
            // count of 4, records the exception and fails.
            if (runAttemptCount > 3) {
                CrashReporter.recordException(e)
                Result.failure()
            } else {
                Result.retry()
            }
        }

    }

    companion object
}

/** Enqueues the upload of the push token (after a sign-in); while one waits or runs, it stays the one. */
fun UploadPushNotificationTokenWorker.Companion.enqueue(context: Context) {
    // The class name serves as the unique work name, so all callers share one slot. With KEEP, a
    // new request is dropped while an earlier one is pending or running, and is accepted again
    // once that one has finished.
    WorkManager.getInstance(context).enqueueUniqueWork(
        UploadPushNotificationTokenWorker::class.java.name,
        ExistingWorkPolicy.KEEP,
        OneTimeWorkRequestBuilder<UploadPushNotificationTokenWorker>().build(),
    )
}
