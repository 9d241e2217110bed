/*
 * Sends an order id taken from the work input to the server through the data manager; a companion
 * helper builds and enqueues the request. A missing id, an error response or an exception each
 * ends the work as a failure, with no retry.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.calendar.CalendarDataManager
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

    /**
     * Used inside doWork, so it must be assigned before the run; an unassigned read throws and is
     * caught below as a failure.
     */
    lateinit var dataManager: CalendarDataManager

    @AssistedFactory
    interface Factory{
        fun create(
            appContext: Context,
            params: WorkerParameters): UploadUserOrderIdWorker
    }


    override suspend fun doWork(): Result {
        AdsLogger.debug("onRunJob")
        return try {
            // A missing or non-string order_id returns failure straight out of the try, before any
            // upload.
            val response = dataManager.uploadOrderId(inputData.getString(ORDER_ID) ?: return Result.failure())
            if (response.hasError()) return Result.failure()
            Result.success()
        } catch (e: Exception) {
            //If error, return failure
            AdsLogger.error("Error updating User Order ID on server.")
            e.printStackTrace()
            CrashReporter.recordException(e)
            Result.failure()
        }
    }

    companion object {
        const val ORDER_ID = "order_id"

        /** Sends [orderId] to the server for the signed-in user. */
        fun schedule(context: Context, orderId: String) {
            // A plain enqueue with no unique name, so calling schedule twice with the same id
            // queues two uploads.
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequestBuilder<UploadUserOrderIdWorker>().setInputData(workDataOf(ORDER_ID to orderId)).build()
            )
        }
    }
}
