/*
 * Runs the view model's processRange over the given start and end index on the main dispatcher,
 * suspending the caller until it returns.
 */
package app.scaffold

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the range processing on the main dispatcher.
 */
class RunWithDispatcherTask(
    private val owner: ScaffoldViewModel,
    private val startIndex: Int,
    private val endIndex: Int,
    private val collector: (Any?) -> Unit,
) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            owner.processRange(startIndex, endIndex, collector)
        }
    }
}
