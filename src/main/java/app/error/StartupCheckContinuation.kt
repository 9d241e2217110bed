/*
 * Invoking this suspend lambda object refreshes the owning view model's account with a null
 * argument.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
class StartupCheckContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    dataManager.refreshAccount(null)
}
}}
