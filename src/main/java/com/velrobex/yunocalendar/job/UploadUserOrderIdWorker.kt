package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.logging.AdsLogger
import app.util.CrashReporter

class UploadUserOrderIdWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext = context, params = workerParams) {

    @AssistedFactory
    interface Factory{
        fun create(
            appContext: Context,
            params: WorkerParameters): UploadUserOrderIdWorker
    }


    override suspend fun doWork(): Result {
        AdsLogger.debug("onRunJob")
        return try {
            AdsLogger.debug("Skipped Update User Order ID on server: Does not support Backend or User is not logged in.")
            Result.success()
        } catch (e: Exception) {
            //If error, return failure
            AdsLogger.error("Error updating User Order ID on server.")
            e.printStackTrace()
            CrashReporter.recordException(e)
            Result.failure()
        }
    }

    companion object
}
