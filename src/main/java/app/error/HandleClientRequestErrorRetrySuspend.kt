package app.error

import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

/**
 * The cast throws ClassCastException on null or other types; status codes besides 7 only clear the
 * message.
 */
suspend fun ConnectionSource.handleClientRequestErrorRetrySuspend(data: Throwable?) {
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
