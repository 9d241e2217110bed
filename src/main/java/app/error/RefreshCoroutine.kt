/*
 * A suspend lambda object that, when invoked, asks the presenter's data manager, cast to
 * AccountApi, to refresh and does nothing more.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.calendar.AccountApi

internal class RefreshCoroutine(val viewModel: app.base.BasePresenter, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    (viewModel.dataManager as AccountApi).refresh()
}
}
