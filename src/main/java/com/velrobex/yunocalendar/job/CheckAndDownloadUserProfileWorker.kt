/*
 * Refreshes the signed-in user's profile in the background through CalendarDataManager. Three
 * gates are checked in order: a logged-in user, an expired profile cache, and
 * shouldDownloadProfile. Only after all three pass is saveUserProfile called; an exception is
 * retried until the run attempt count passes 3, then recorded, and the work fails. schedule
 * enqueues under the class name with REPLACE, so a new call cancels a pending or running request
 * and starts a fresh one.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.calendar.CalendarDataManager
import app.logging.AdsLogger
import app.util.CrashReporter as Crashlytics
import javax.inject.Inject

@HiltWorker
class CheckAndDownloadUserProfileWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var dataManager: CalendarDataManager

    override suspend fun doWork(): Result {
        AdsLogger.log("onRunJob")

        if (dataManager.user == null) {
            AdsLogger.log("Skipping getUserProfile(). User is not logged in.")
            return Result.success()
        }

        if (!dataManager.isProfileCacheExpired()) {
            AdsLogger.log("Skipping getUserProfile(). Cache is not expired.")
            return Result.success()
        }

        // Unlike the two skips above, a false here ends the job in failure, and nothing is logged.
        if (!dataManager.shouldDownloadProfile()) {
            return Result.failure()
        }

        return try {
            dataManager.saveUserProfile()
            AdsLogger.log("Done getUserProfile")
            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // runAttemptCount starts at 0, so exceptions at counts 0 to 3 retry, and the fifth run
            // (count 4) records the exception and fails.
            if (runAttemptCount > 3) {
                Crashlytics.recordException(e)
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        fun schedule(context: Context) {
            // When the app's expedited quota is used up, the request runs as ordinary work instead
            // of being rejected.
            val workRequest = OneTimeWorkRequestBuilder<CheckAndDownloadUserProfileWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                CheckAndDownloadUserProfileWorker::class.java.name,
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
        }
    }
}
