package app.error

import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

/**
 * The cast throws ClassCastException when data is null or not a YunoCalendarThrowable; other error
 * codes only clear the message.
 */
suspend fun BaseViewModel.handleCalendarErrorSuspend(data: Throwable?) {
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
