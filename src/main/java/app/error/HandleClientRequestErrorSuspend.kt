/*
 * Clears the BaseViewModel owner's status message, then checks the status code of a
 * MyClientRequestException and, for code 7, clears the stored session and signs out.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.session.SessionManager
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

class HandleClientRequestErrorSuspend(val owner: BaseViewModel, val data: MyClientRequestException, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    this.dataManager.setStatusMessage(null)
    // Because data is declared as a non-null MyClientRequestException, no cast is needed, and any
    // code except 7 only leaves the status cleared.
    when(data.statusCode) {
        // Error code 7: clear the stored session and sign out
        7 -> {
            SessionManager.clearSession(this.dataManager.context)
            this.dataManager.signOut()
        }
    }
}
}}
