package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

/**
 * Reports a server error when the network is up, a network error otherwise; silent without
 * errorListener.
 */
class ReportConnectionStatusSuspend(val owner: ConnectionSource, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    if (this.dataManager.isNetworkAvailable())
        errorListener?.onError(ServerConnectionException(this.errorMessage()))
    else
        errorListener?.onError(NetworkConnectionException(this.errorMessage()))
}
}}
