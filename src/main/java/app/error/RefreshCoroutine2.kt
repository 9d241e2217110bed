/*
 * Suspend block that casts the owner's state to a CalendarDataManager and asks it to refresh.
 */
package app.error

import app.calendar.CalendarDataManager
import kotlinx.coroutines.CoroutineScope

// Asks the view model to refresh its data
class RefreshCoroutine2(
    val owner: ConnectionSource, completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the state is another type.
        val manager: CalendarDataManager = owner.state as CalendarDataManager
        manager.refresh()
    }
}
