/*
 * A suspending block that casts the view model's data manager to AccountApi and sets its
 * notification-enabled state to true.
 */
package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.calendar.AccountApi

internal class RefreshCycle(val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    (viewModel.dataManager as AccountApi).notificationSettings.setNotificationsEnabledState(true)
}
}
