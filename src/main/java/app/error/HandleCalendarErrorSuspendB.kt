package app.error

import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

/**
 * The cast throws ClassCastException on null or other throwable types; only code 7 signs out.
 */
suspend fun ConnectionSource.handleCalendarErrorSuspendB(data: Throwable?) {
    this.dataManager.setStatusMessage(null)
    (data as YunoCalendarThrowable)
    when(data.errorCode) {
        // Error code 7: clear the stored session and sign out
        7 -> {
            SessionManager.clearSession(this.dataManager.context)
            this.dataManager.signOut()
        }
    }
}
