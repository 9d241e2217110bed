/*
 * With a ConnectionSource owner, clears the status message, casts data to
 * MyClientRequestException, and for status code 7 clears the stored session and then signs out.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

class HandleClientRequestErrorSuspendB(val owner: ConnectionSource, val data: Throwable?, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    this.dataManager.setStatusMessage(null)
    (data as MyClientRequestException)
    // The cast above throws on null or another type after the status is cleared, and codes other
    // than 7 do nothing beyond that.
    when(data.statusCode) {
        // Error code 7: clear the stored session and sign out
        7 -> {
            SessionManager.clearSession(this.dataManager.context)
            this.dataManager.signOut()
        }
    }
}
}}
