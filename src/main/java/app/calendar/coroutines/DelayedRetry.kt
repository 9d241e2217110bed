package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.delay

/**
 * Waits briefly, then retries the permission check with the next attempt number.
 */
suspend fun Main2Activity.DelayedRetry(
    showRationale: Boolean,
    requestIfDenied: Boolean,
    attempt: Int,
    maxAttempts: Int,
    onDone: Function0<Unit>
) {
    // Waits 750 ms between attempts so the check is not retried immediately.
    delay(750)
    // The attempt number grows by one each retry; maxAttempts is passed through unchanged.
    this.checkCalendarPermission(showRationale, requestIfDenied, attempt + 1, maxAttempts, onDone)
}
