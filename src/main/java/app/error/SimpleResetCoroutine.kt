/*
 * A suspend lambda object that, when invoked, only resets the presenter's account state by passing
 * null, with no error check.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.base.BasePresenter
import app.calendar.AccountApi

internal class SimpleResetCoroutine(val viewModel: BasePresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    (viewModel.dataManager as AccountApi).resetState(null)
}
}
