/*
 * Suspend block that sets the ConnectionSource owner's status message to null, and does nothing
 * else.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
class RefreshDataRetrySuspend(val owner: ConnectionSource, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    this.dataManager.setStatusMessage(null)
}
}}
