/*
 * A background job that logs that the cloud download and merge of notes and birthdays is skipped,
 * then reports success.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.logging.AdsLogger
import app.util.CrashReporter

@HiltWorker
class SyncCalendarNotesAndBirthdayWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext = context, params = workerParams) {


    override suspend fun doWork(): Result {
        AdsLogger.debug("onRunJob")
        try {
            AdsLogger.debug("downloadUserAccountNotesAndBirthdayFromCloudThenMerge() skipped: Backend not supported or user is not logged in.")

            return Result.success()
        } catch (e: Exception) {
            AdsLogger.error("Error in downloadUserAccountNotesAndBirthdayFromCloudThenMerge()")
            e.printStackTrace()
            // If the try block throws, runs with counts 0 to 10 are retried, and the twelfth run,
            // with a count of 11, records the exception and fails.
            if (runAttemptCount > 10) {
                CrashReporter.recordException(e)
                return Result.failure()
            } else {
                return Result.retry()
            }
        }

    }

    companion object
}
