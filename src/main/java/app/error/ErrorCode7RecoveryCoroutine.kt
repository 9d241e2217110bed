/*
 * A suspend lambda object for a presenter that resets the account state and, when the
 * YunoCalendarThrowable carries code 7, also reports it and clears the session.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.base.BasePresenter
import app.calendar.AccountApi
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable

internal class ErrorCode7RecoveryCoroutine(val viewModel: BasePresenter, val error: Throwable, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    (viewModel.dataManager as AccountApi).resetState(null)
    // Any other error type makes this cast throw, and by then the reset above has already run.
    if ((error as YunoCalendarThrowable).errorCode == 7) {
        ErrorReporter.report((viewModel.dataManager as AccountApi).context)
        (viewModel.dataManager as AccountApi).clearSession()
    }
}
}
