/*
 * Returns at once for counts of zero or less; otherwise waits 200 ms, then calls
 * RetryWorker.retry.
 */
package calendar.viewmodel.tasks

import app.retry.RetryWorker
import kotlinx.coroutines.delay

private suspend fun delayedRetry(
    repeatCount: Int,
    worker: RetryWorker
) {
    if (repeatCount <= 0) return

    delay(200)
    RetryWorker.retry(repeatCount, worker)
}
