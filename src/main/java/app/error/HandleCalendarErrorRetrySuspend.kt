/*
 * Clears the ConnectionSource owner's status message, reads data as a YunoCalendarThrowable, and
 * for error code 7 clears the stored session and then signs the data manager out.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

class HandleCalendarErrorRetrySuspend(val owner: ConnectionSource, val data: Throwable?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    this.dataManager.setStatusMessage(null)
    (data as YunoCalendarThrowable)
    // The cast above throws on null or any other type after the status is already cleared, and
    // codes other than 7 do nothing more.
    when(data.errorCode) {
        // Error code 7: clear the stored session and sign out
        7 -> {
            SessionManager.clearSession(this.dataManager.context)
            this.dataManager.signOut()
        }
    }
}
}}
