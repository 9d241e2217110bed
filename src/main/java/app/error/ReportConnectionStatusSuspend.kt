package app.error

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException

/**
 * Reports a server error when the network is up, a network error otherwise; silent without
 * errorListener.
 */
suspend fun ConnectionSource.reportConnectionStatusSuspend() {
    if (this.dataManager.isNetworkAvailable())
        errorListener?.onError(ServerConnectionException(this.errorMessage()))
    else
        errorListener?.onError(NetworkConnectionException(this.errorMessage()))
}
