package app.error

import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

/**
 * The cast throws ClassCastException on null or non-MyClientRequestException input; only status 7
 * clears the session.
 */
suspend fun ConnectionSource.handleClientRequestErrorSuspendB(data: Throwable?) {
    this.dataManager.setStatusMessage(null)
    (data as MyClientRequestException)
    when(data.statusCode) {
        // Error code 7: clear the stored session and sign out
        7 -> {
            SessionManager.clearSession(this.dataManager.context)
            this.dataManager.signOut()
        }
    }
}
