/*
 * Records the sync time and then caches permission state and the status check result on the owning
 * view model's dataManager, packaged as an invokable suspend lambda.
 */
package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.status.StatusCheck
import notification.NotificationChannelSetup

/**
 * Updates the time first, then stores the notification, exact-alarm and calendar-permission flags
 * read from the context.
 */
class PreferenceSyncContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    dataManager.setLastSyncTime(System.currentTimeMillis())
    dataManager.setNotificationPermissionGranted(NotificationChannelSetup.isNotificationPermissionGranted(dataManager.context))
    dataManager.setExactAlarmAllowed(NotificationChannelSetup.canScheduleExactAlarms(dataManager.context))
    // The StatusCheck result is negated before it is stored, so the failed flag is true only when
    // check returns false.
    dataManager.setStatusCheckFailed(StatusCheck.check(dataManager.context).not())
}
}}
