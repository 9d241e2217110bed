package app.scaffold

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * Marks [readyState] ready and cancels [scope] when a not-ready value arrives with an attempt
 * within [maxRetries], pausing one second first for attempts after the first.
 */
class PollUntilReadyTask(
    private val maxRetries: Int,
    private val scope: CoroutineScope,
    private val readyState: MutableState<Boolean>,
) {
    suspend fun onValue(value: Pair<Boolean, Int>) {
        val (ready, attempt) = value
        // Only a not-ready value stops polling; negative attempts or attempts above maxRetries are
        // ignored.
        val shouldStop = !ready && attempt in 0..maxRetries
        if (shouldStop) {
            // Attempt 0 stops at once; attempt 2 with maxRetries 3 waits one second first.
            if (attempt > 0) delay(1000L)
            readyState.value = true
            // Cancelling the scope also ends the collection that delivered this value.
            scope.cancel()
        }
    }
}
