/*
 * Checks in the background whether CalendarDataManager reports a newer calendar data version, and
 * downloads that version when one is returned. An empty string means nothing new and ends in
 * success. A download exception is logged, recorded and ends in failure, so WorkManager does not
 * rerun it. The companion is empty so that the uniqueWorkName and schedule extensions below can
 * attach to it and be called through the class name.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.calendar.CalendarDataManager
import app.logging.AdsLogger
import app.util.CrashReporter as Crashlytics
import javax.inject.Inject

@HiltWorker
class CheckCalendarDataVersionWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var dataManager: CalendarDataManager

    override suspend fun doWork(): Result {
        AdsLogger.log("onRunJob")
        val dataVersion = dataManager.checkForNewDataVersion(true)
        if (dataVersion.isNotEmpty()) {
            try {
                // The version string returned above is passed on, so the download fetches exactly
                // that version.
                dataManager.downloadCalendarData(dataVersion)
                return Result.success()
            } catch (e: Exception) {
                AdsLogger.logError("Failed to check calendar data version $dataVersion existence.")
                e.printStackTrace()
                Crashlytics.recordException(e)
                // Failure rather than retry: another schedule call is needed before the check runs
                // again.
                return Result.failure()
            }
        } else {
            AdsLogger.log("No new calendar data version found.")
            return Result.success()
        }

    }

    companion object
}

/** The unique name that the check runs under: one check at a time, a start while one is waiting keeps it. */
val CheckCalendarDataVersionWorker.Companion.uniqueWorkName: String get() = CheckCalendarDataVersionWorker::class.java.name

/** Starts the check of the server's calendar data version, which downloads newer data. */
fun CheckCalendarDataVersionWorker.Companion.schedule(context: Context): Operation =
    WorkManager.getInstance(context).enqueueUniqueWork(
        uniqueWorkName, ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<CheckCalendarDataVersionWorker>().build(),
    )
