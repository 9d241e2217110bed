/*
 * Suspend block that has StateLoader load state into the data manager of its BaseViewModel owner.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.state.StateLoader

class LoadStateSuspend(val owner: BaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    StateLoader.loadState(this.dataManager)
}
}}
