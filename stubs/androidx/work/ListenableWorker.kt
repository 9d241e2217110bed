// Stand-in for WorkManager's workers (androidx.work is Android-only, not served): ListenableWorker
// with its Result, the WorkerParameters it is built with, and CoroutineWorker, whose doWork runs on
// Dispatchers.Default while the caller waits for its result.
package androidx.work

import android.content.Context
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.UUID

/** What a worker is started with: its request's id and input, and how many runs came before. */
class WorkerParameters(val id: UUID, val inputData: Data, val runAttemptCount: Int)

abstract class ListenableWorker(appContext: Context, private val workerParams: WorkerParameters) {
    val applicationContext: Context = appContext

    val id: UUID get() = workerParams.id

    val inputData: Data get() = workerParams.inputData

    val runAttemptCount: Int get() = workerParams.runAttemptCount

    /** Starts the work; the future completes with its result. */
    abstract fun startWork(): ListenableFuture<Result>

    abstract class Result internal constructor() {
        // Lacks equals: success() != success() here, unlike WorkManager.
        class Success : Result() {
            override fun toString() = "Success"
        }

        class Failure : Result() {
            override fun toString() = "Failure"
        }

        class Retry : Result() {
            override fun toString() = "Retry"
        }

        companion object {
            @JvmStatic fun success(): Result = Success()

            @JvmStatic fun failure(): Result = Failure()

            @JvmStatic fun retry(): Result = Retry()
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): ListenableWorker.Result

    final override fun startWork(): ListenableFuture<ListenableWorker.Result> =
        try {
            // Blocks the caller until doWork ends; CoroutineWorker returns at once.
            Futures.immediateFuture(runBlocking(Dispatchers.Default) { doWork() })
        } catch (e: Exception) {
            Futures.immediateFailedFuture(e)
        }
}
