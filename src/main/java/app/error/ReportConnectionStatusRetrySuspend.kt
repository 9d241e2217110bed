package app.error

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

/**
 * Server error if the network is available, network error otherwise; nothing happens when
 * errorListener is null.
 */
suspend fun ConnectionSource.reportConnectionStatusRetrySuspend() {
    if (this.dataManager.isNetworkAvailable())
        errorListener?.onError(ServerConnectionException(this.errorMessage()))
    else
        errorListener?.onError(NetworkConnectionException(this.errorMessage()))
}
