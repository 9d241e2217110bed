/*
 * Uploads the account settings to the server when CalendarDataManager marks a backup as required.
 * Uploads are limited to one per minute unless the input data carries forceSync set to true. The
 * checks run in order: the backup flag, then the time since the last upload, then a logged-in
 * user; only after all three does it read the settings and upload them. The backup flag is cleared
 * when the user is logged out or when the upload response has no error. schedule uses KEEP under
 * the class name, so repeated calls collapse into the request already waiting.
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
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltWorker
class CheckAndUploadAccountSettingsWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    @Inject
    lateinit var dataManager: CalendarDataManager

    override suspend fun doWork(): Result {
        AdsLogger.log("onRunJob")

        // forceSync is true only when the input data holds the key with the value true; when the
        // key is absent it is false.
        val forceSync = if (inputData.keyValueMap.containsKey("forceSync")) {
            inputData.getBoolean("forceSync", false)
        } else {
            false
        }

        if (!dataManager.isAccountSettingsBackupRequired()) {
            AdsLogger.log("Skipping CheckAndUploadAccountSettingsWorker. Backup Account Settings is NOT required.")
            return Result.success()
        }

        // Unless forced, sync only if the last upload is more than a minute old.
        val proceedWithSync: Boolean = if (forceSync) {
            true
        } else {
            val lastSyncTime = dataManager.getAccountSettingsLastUploadTime()
            // The comparison is strict. Example: last upload at 1,000,000 ms and now 1,060,000 ms
            // gives exactly 60,000, which is not above one minute, so the sync is deferred;
            // 1,060,001 lets it proceed.
            if (System.currentTimeMillis() - lastSyncTime > TimeUnit.MINUTES.toMillis(1)) {
                true
            } else {
                false
            }
        }


        if (!proceedWithSync) {
            AdsLogger.log("Rescheduling CheckAndUploadAccountSettingsWorker because proceedWithSync is FALSE.")
            // Returns retry, so the next check runs after backoff. The request enqueued here is
            // ignored while this run is active.
            schedule(context)
            return Result.retry()
        }

        // This check comes after the time gate, so a logged-out user may be rescheduled first.
        // Clearing the flag makes later runs stop at the first check.
        if (dataManager.user == null) {
            dataManager.setIsAccountSettingsBackupRequired(false)
            AdsLogger.log("CheckAndUploadAccountSettingsWorker: Skipping storeAccountSettings(). User is not logged in.")
            return Result.success()
        }

        return try {
            val settings = dataManager.getAccountSettings()
            val response = dataManager.uploadAccountSettings(settings)
            // An error response leaves the flag set, so a later run tries the upload again, yet
            // this run still returns success.
            if (!response.hasError()) {
                dataManager.setIsAccountSettingsBackupRequired(
                    false
                )
            }

            // The upload time is stamped whether or not the response had an error, which starts
            // the one-minute window for the next run either way.
            val currentEpoch = System.currentTimeMillis()
            dataManager.setAccountSettingsLastUploadTime(currentEpoch)

            AdsLogger.log("CheckAndUploadAccountSettingsWorker: Done storeAccountSettings().")
            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            if (runAttemptCount > 5) {
                Crashlytics.recordException(e)
            }
            // Every exception ends in retry. Crashlytics gets the error only when
            // runAttemptCount is above 5.
            Result.retry()
        }
    }

    companion object {
        fun schedule(context: Context) {
            val workRequest = OneTimeWorkRequestBuilder<CheckAndUploadAccountSettingsWorker>()
                .setExpedited(
                    OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                )
                .build()
            // KEEP leaves a pending or running request in place, so many schedule calls lead to a
            // single upload run.
            WorkManager.getInstance(context).enqueueUniqueWork(
                CheckAndUploadAccountSettingsWorker::class.java.name,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
