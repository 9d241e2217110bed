/*
 * Runs with the BaseViewModel owner as receiver: StateLoader syncs state into its data manager,
 * the first-compile and end-user auth flags are copied from AuthPreferences into the manager, and
 * the manager's auth-required flag is set last.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.auth.AuthChecker
import app.preferences.AuthPreferences
import app.state.StateLoader

class CheckNetworkSuspend(val owner: BaseViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    StateLoader.syncState(this.dataManager)

    val firstCompileAuthModel = AuthPreferences.isFirstCompileAuth(this.dataManager.context)
    this.dataManager.setFirstCompileAuth(firstCompileAuthModel)

    val endUserAuthModel = AuthPreferences.isEndUserAuth(this.dataManager.context)
    this.dataManager.setEndUserAuth(endUserAuthModel)

    // The flag is the inverse of AuthChecker, so an authorized context sets it to false.
    this.dataManager.setAuthRequired(!AuthChecker.isAuthorized(this.dataManager.context))
}
}}
