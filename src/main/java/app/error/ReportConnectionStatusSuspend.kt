package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

/**
 * Reports a server error when the network is up, a network error otherwise; silent without
 * an attached ErrorView.
 */
class ReportConnectionStatusSuspend(val owner: ConnectionSource, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    if (this.dataManager.isNetworkAvailable())
        (navigator as ErrorView?)?.f(ServerConnectionException(dataManager.context))
    else
        (navigator as ErrorView?)?.f(NetworkConnectionException(dataManager.context))
}
}}
