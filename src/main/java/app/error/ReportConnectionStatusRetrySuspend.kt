package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

/**
 * Server error if the network is available, network error otherwise; nothing happens when
 * no ErrorView is attached.
 */
class ReportConnectionStatusRetrySuspend(val owner: ConnectionSource, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    if (this.dataManager.isNetworkAvailable())
        (navigator as ErrorView?)?.f(ServerConnectionException(dataManager.context))
    else
        (navigator as ErrorView?)?.f(NetworkConnectionException(dataManager.context))
}
}}
