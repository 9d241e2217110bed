package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util2.AppUtils

/**
 * Delegates entirely to AppUtils.syncWithCurrentTime with this dataManager.
 */
class SettingsLoadContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run { AppUtils.syncWithCurrentTime(dataManager) }
}}
