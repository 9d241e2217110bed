package com.velrobex.yunocalendar.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.velrobex.yunocalendar.job.CheckReminderWorker

/** The daily wake-up alarm: starts the reminder check, unless one is already waiting or running. */
class CheckReminderAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The worker's class name makes every alarm share one unique job. KEEP drops the new
        // request while one is still enqueued or running.
        WorkManager.getInstance(context).enqueueUniqueWork(
            CheckReminderWorker::class.java.name,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<CheckReminderWorker>().build()
        )
    }
}
