// Stand-in for WorkManager's Configuration and WorkerFactory (androidx.work is Android-only, not
// served): the factory that WorkManager asks for each worker it runs.
package androidx.work

import android.content.Context

class Configuration private constructor(val workerFactory: WorkerFactory?) {
    class Builder {
        private var workerFactory: WorkerFactory? = null

        fun setWorkerFactory(workerFactory: WorkerFactory): Builder = apply { this.workerFactory = workerFactory }

        /**
         * No factory set gives null, unlike WorkManager's non-null default.
         */
        fun build(): Configuration = Configuration(workerFactory)
    }
}

abstract class WorkerFactory {
    /** The worker for this class name, or null to let WorkManager build it by its constructor. */
    abstract fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker?
}
