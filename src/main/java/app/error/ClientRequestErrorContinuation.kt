/*
 * Runs client request error recovery as a callable suspend lambda bound to a view model: invoke
 * refreshes the account with null, then tracks the error and clears the session for error code 7.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.tracking.ErrorTracker
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException

class ClientRequestErrorContinuation(val owner: IapAdsComposeViewModel, val throwable: Throwable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    dataManager.refreshAccount(null)
    // The throwable must be a MyClientRequestException, or this cast throws ClassCastException and
    // the session is left intact.
    val clientEx = throwable as MyClientRequestException
    if (clientEx.errorCode == 7) {
        ErrorTracker.track(dataManager.context)
        dataManager.clearSession()
    }
}
}}
