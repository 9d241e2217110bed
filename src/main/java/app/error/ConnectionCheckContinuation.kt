/*
 * Chooses which connection error the host activity should display by asking dataManager whether a
 * connection exists, so a reachable network is reported as a server problem and no network as a
 * network problem.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity

class ConnectionErrorContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    val isConnected = dataManager.checkConnection()
    if (isConnected) {
        // Nothing is reported when activity is null; a non-null host must be a
        // YunoCalendarIapBaseComposeActivity or the cast throws.
        activity?.let { host ->
            (host as YunoCalendarIapBaseComposeActivity).handleError(ServerConnectionException(dataManager.context))
        }
    } else {
        activity?.let { host ->
            (host as YunoCalendarIapBaseComposeActivity).handleError(NetworkConnectionException(dataManager.context))
        }
    }
}
}}
