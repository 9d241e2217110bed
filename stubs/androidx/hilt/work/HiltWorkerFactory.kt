// Stand-in for androidx.hilt's work integration (hilt-work is Android-only, not served): the
// worker factory that builds each worker through the assisted factory registered under its class
// name, the assisted factory's interface, and the HiltWorker marker.
package androidx.hilt.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker

fun interface WorkerAssistedFactory<T : ListenableWorker> {
    fun create(appContext: Context, parameters: WorkerParameters): T
}

class HiltWorkerFactory(
    private val workerFactories: Map<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>,
) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}
