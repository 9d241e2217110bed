/*
 * Runs in the background to subscribe this installation to a Firebase Cloud Messaging topic, and
 * reports the outcome to WorkManager as success or retry. doWork turns the Firebase task callback
 * into a suspension with suspendCoroutine, so the worker waits until the subscription completes.
 * schedule enqueues a single one-time request under the class name with KEEP, so calls made while
 * one is pending or running add nothing.
 */
package com.velrobex.yunocalendar.job

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.logging.AdsLogger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@HiltWorker
class AppSetupWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        AdsLogger.log("onRunJob")

        val isSuccess = suspendCoroutine { continuation ->
            val firebaseMessaging = FirebaseMessaging.getInstance()
            firebaseMessaging.subscribeToTopic("general-android-production").addOnCompleteListener { result ->
                continuation.resume(result.isSuccessful)
            }
        }
        // A failed task returns retry, so WorkManager reruns it after backoff; no attempt limit is
        // checked here.
        return if (isSuccess) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        fun schedule(context: Context) {
            val workRequest = OneTimeWorkRequestBuilder<AppSetupWorker>().build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                AppSetupWorker::class.java.name,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
        }
    }
}
