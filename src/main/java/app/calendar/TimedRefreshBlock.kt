package app.calendar

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Brings the signed-in account's calendar settings from the server and keeps them as the device's
 * (the sign-in then pushes them back); when they don't come within [timeoutMillis], or can't be
 * had, the device keeps its own.
 */
class TimedRefreshBlock(private val repository: CalendarRepository, private val timeoutMillis: Long, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On timeout the load is cancelled and null comes back, so no timeout error reaches the
        // caller.
        withTimeoutOrNull(timeoutMillis) { (repository as AccountApi).loadSettings(null) }
    }
}
