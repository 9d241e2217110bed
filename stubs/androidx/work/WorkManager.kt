// Stand-in for WorkManager (androidx.work is Android-only, not served). One instance per
// application, set up by initialize with the app's Configuration. Enqueued work runs on the main
// thread when its looper next runs (on a device WorkManager runs it on a background thread), with
// no constraints or initial delay; a worker that asks to retry runs again after WorkManager's
// default exponential backoff (30 s, doubling, at most 5 h). Each request's state stays readable
// by its id and, for unique work, by its name.
package androidx.work

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.UUID
import java.util.concurrent.TimeUnit

class WorkManager private constructor(private val context: Context, private val configuration: Configuration) {
    private val handler = Handler(Looper.getMainLooper())
    private val works = LinkedHashMap<UUID, Work>()
    private val uniqueWork = HashMap<String, UUID>()

    private class Work(val request: WorkRequest) {
        var state = WorkInfo.State.ENQUEUED
        var runAttemptCount = 0

        fun info() = WorkInfo(request.id, state, runAttemptCount)
    }

    fun enqueue(request: WorkRequest): Operation = synchronized(this) {
        start(Work(request))
        OPERATION
    }

    /**
     * Enqueues work under a name that at most one unfinished request holds: KEEP leaves an
     * unfinished request under the name in place and drops this one; REPLACE cancels it and
     * enqueues this one.
     */
    fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, request: OneTimeWorkRequest): Operation =
        synchronized(this) {
            val existing = uniqueWork[uniqueWorkName]?.let { works[it] }
            if (existing != null && !existing.state.isFinished) {
                when (existingWorkPolicy) {
                    ExistingWorkPolicy.KEEP -> return OPERATION
                    ExistingWorkPolicy.REPLACE -> existing.state = WorkInfo.State.CANCELLED
                }
            }
            uniqueWork[uniqueWorkName] = request.id
            start(Work(request))
            OPERATION
        }

    fun getWorkInfoById(id: UUID): ListenableFuture<WorkInfo?> =
        synchronized(this) { Futures.immediateFuture(works[id]?.info()) }

    fun getWorkInfosForUniqueWork(uniqueWorkName: String): ListenableFuture<List<WorkInfo>> =
        synchronized(this) { Futures.immediateFuture(listOfNotNull(uniqueWork[uniqueWorkName]?.let { works[it]?.info() })) }

    private fun start(work: Work) {
        works[work.request.id] = work
        handler.post { run(work) }
    }

    private fun run(work: Work) {
        synchronized(this) {
            if (work.state != WorkInfo.State.ENQUEUED) return
            work.state = WorkInfo.State.RUNNING
        }
        val parameters = WorkerParameters(work.request.id, work.request.inputData, work.runAttemptCount)
        val result = try {
            createWorker(work.request.workerClassName, parameters).startWork().get()
        } catch (e: Exception) {
            ListenableWorker.Result.failure()
        }
        synchronized(this) {
            // A cancelled run is never interrupted, only its result dropped; WorkManager stops the
            // worker.
            if (work.state == WorkInfo.State.CANCELLED) return
            when (result) {
                is ListenableWorker.Result.Success -> work.state = WorkInfo.State.SUCCEEDED
                is ListenableWorker.Result.Retry -> {
                    work.state = WorkInfo.State.ENQUEUED
                    work.runAttemptCount++
                    val backoff = minOf(BACKOFF_MILLIS shl minOf(work.runAttemptCount - 1, 20), MAX_BACKOFF_MILLIS)
                    handler.postDelayed({ run(work) }, backoff)
                }
                else -> work.state = WorkInfo.State.FAILED
            }
        }
    }

    private fun createWorker(workerClassName: String, parameters: WorkerParameters): ListenableWorker =
        configuration.workerFactory?.createWorker(context, workerClassName, parameters)
            ?: Class.forName(workerClassName).asSubclass(ListenableWorker::class.java)
                .getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters)

    companion object {
        private val BACKOFF_MILLIS = TimeUnit.SECONDS.toMillis(30)
        private val MAX_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(5)
        private val OPERATION = object : Operation {}
        private var instance: WorkManager? = null

        /** Sets WorkManager up for this application; a second call for the same application fails. */
        @JvmStatic
        fun initialize(context: Context, configuration: Configuration) = synchronized(this) {
            val application = context.applicationContext ?: context
            // Only a second call with the same application fails; WorkManager refuses any second
            // call.
            check(instance?.context !== application) { "WorkManager is already initialized." }
            instance = WorkManager(application, configuration)
        }

        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            // Never sets itself up on demand, unlike WorkManager with an application that is a
            // Configuration.Provider.
            instance?.takeIf { it.context === (context.applicationContext ?: context) }
                ?: throw IllegalStateException("WorkManager is not initialized properly.")
        }
    }
}

/** What enqueuing returned. */
interface Operation

/** A request's state as last seen, and how many runs it has had. */
class WorkInfo(val id: UUID, val state: State, val runAttemptCount: Int) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED;

        val isFinished: Boolean get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}

/** What enqueueUniqueWork does when unfinished work already holds the name. */
enum class ExistingWorkPolicy { REPLACE, KEEP }
