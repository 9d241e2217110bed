package app.error

import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity

/**
 * With a connection, a server error is reported, otherwise a network error. Nothing is reported
 * when no activity is attached.
 */
private suspend fun IapAdsComposeViewModel.ConnectionCheckContinuation() {
    val isConnected = dataManager.checkConnection()
    if (isConnected) {
        activity?.let { host ->
            (host as YunoCalendarIapBaseComposeActivity).handleError(ServerConnectionException(dataManager.context))
        }
    } else {
        activity?.let { host ->
            (host as YunoCalendarIapBaseComposeActivity).handleError(NetworkConnectionException(dataManager.context))
        }
    }
}
