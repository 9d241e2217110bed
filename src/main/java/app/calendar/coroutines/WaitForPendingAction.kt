/*
 * Cancels the pending action's job and waits for it to finish. Does nothing when there is none.
 */
package app.calendar.coroutines

import kotlinx.coroutines.cancelAndJoin

internal suspend fun waitForPendingAction(viewModel: CalendarViewModel) {
    viewModel.pendingAction?.cancelAndJoin()
}
