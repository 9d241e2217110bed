/*
 * Checks connectivity, then shows an error on the presenter's host activity: a server connection
 * error when the device is online, a network connection error when it is not.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.base.BasePresenter
import app.calendar.AccountApi
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity

internal class ConnectionErrorActivityCoroutine(val viewModel: BasePresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val hasInternet = (viewModel.dataManager as AccountApi).checkConnection()
    // True selects ServerConnectionException and false selects NetworkConnectionException, both
    // built from the data manager's context; with a null host, neither branch shows anything.
    if (hasInternet) {
        (viewModel.host as YunoCalendarIapBaseComposeActivity?)?.let { activity ->
            activity.showError(ServerConnectionException((viewModel.dataManager as AccountApi).context))
        }
    } else {
        (viewModel.host as YunoCalendarIapBaseComposeActivity?)?.let { activity ->
            activity.showError(NetworkConnectionException((viewModel.dataManager as AccountApi).context))
        }
    }
}
}
