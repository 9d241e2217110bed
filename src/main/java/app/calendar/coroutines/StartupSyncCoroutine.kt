/*
 * Suspend block that passes the given CalendarViewModel to CalendarViewModel.runStartupSync when
 * invoked.
 */
package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope

class StartupSyncCoroutine(
    private val state: CalendarViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CalendarViewModel.runStartupSync(state)
    }
}
