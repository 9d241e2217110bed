package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

/**
 * Server error if the network is available, network error otherwise; nothing happens when
 * errorListener is null.
 */
class ReportConnectionStatusRetrySuspend(val owner: ConnectionSource, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    if (this.dataManager.isNetworkAvailable())
        errorListener?.onError(ServerConnectionException(this.errorMessage()))
    else
        errorListener?.onError(NetworkConnectionException(this.errorMessage()))
}
}}
