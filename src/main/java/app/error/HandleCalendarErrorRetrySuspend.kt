package app.error

import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

/**
 * The cast throws ClassCastException on null or any non-YunoCalendarThrowable; codes other than 7
 * only clear the message.
 */
suspend fun ConnectionSource.handleCalendarErrorRetrySuspend(data: Throwable?) {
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
