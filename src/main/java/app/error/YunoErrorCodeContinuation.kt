/*
 * Suspend lambda form of app error recovery: it refreshes the account with null, then tracks the
 * error and clears the session when the YunoCalendarThrowable error code is 7.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.tracking.ErrorTracker
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

class YunoErrorCodeContinuation(val owner: IapAdsComposeViewModel, val throwable: Throwable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    dataManager.refreshAccount(null)
    // The throwable must be a YunoCalendarThrowable; any other type makes this cast throw after
    // the account refresh.
    val yunoTh = throwable as YunoCalendarThrowable
    if (yunoTh.errorCode == 7) {
        ErrorTracker.track(dataManager.context)
        dataManager.clearSession()
    }
}
}}
