package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Stores the current time as this dataManager's last sync time.
 */
class SettingsLoadContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run { dataManager.setLastSyncTime(System.currentTimeMillis()) }
}}
