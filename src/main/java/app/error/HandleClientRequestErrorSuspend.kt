package app.error

import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

/**
 * Only status code 7 clears the session and signs out; every other code just clears the status
 * message.
 */
suspend fun BaseViewModel.handleClientRequestErrorSuspend(data: MyClientRequestException) {
    this.dataManager.setStatusMessage(null)
    when(data.statusCode) {
        // Error code 7: clear the stored session and sign out
        7 -> {
            SessionManager.clearSession(this.dataManager.context)
            this.dataManager.signOut()
        }
    }
}
