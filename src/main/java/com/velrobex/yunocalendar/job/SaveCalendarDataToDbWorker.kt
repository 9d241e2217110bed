/*
 * Runs CalendarDataRepository.saveCalendarDataToDb for one year in the background. schedule puts
 * the year in the input data only when it is non-null, and doWork falls back to the current
 * calendar year when the key is absent. Any exception is printed, recorded and ends in failure
 * without retry.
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
import androidx.work.workDataOf
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import repository.CalendarDataRepository
import app.util.CrashReporter as Crashlytics
import java.util.Calendar
import javax.inject.Inject

@HiltWorker
class SaveCalendarDataToDbWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    @Inject lateinit var calendarDataRepo: CalendarDataRepository

    override suspend fun doWork(): Result {
        // The fallback year is read when the worker runs, not when it is scheduled. A null-year
        // request that is scheduled near the end of a year but runs after it therefore saves the
        // new year.
        val year = workerParams.inputData.getInt(KEY_YEAR, Calendar.getInstance().get(Calendar.YEAR))
        try {
            calendarDataRepo.saveCalendarDataToDb(year)
        } catch (e: Exception) {
            e.printStackTrace()
            Crashlytics.recordException(e)
            return Result.failure()
        }
        return Result.success()
    }

    companion object {
        private const val KEY_YEAR = "KEY_YEAR"
        fun schedule(context: Context, year: Int?): Operation {
            val workRequest = OneTimeWorkRequestBuilder<SaveCalendarDataToDbWorker>()
            if (year!=null) {
                workRequest.setInputData(workDataOf(KEY_YEAR to year))
            }
            // The unique name carries the year: 2024 gives "2024_" plus the class name, and null
            // gives "null_" plus the class name. Different years run side by side, and REPLACE
            // cancels an earlier request for the same year.
            return WorkManager.getInstance(context).enqueueUniqueWork(
                year.toString() + "_" + SaveCalendarDataToDbWorker::class.java.name,
                ExistingWorkPolicy.REPLACE,
                workRequest.build()
            )
        }
    }
}
