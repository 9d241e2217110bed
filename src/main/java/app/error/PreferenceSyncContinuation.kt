package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.status.StatusCheck
import notification.NotificationChannelSetup
import app.util2.AppUtils

/**
 * Updates the time first, then stores the notification, exact-alarm and calendar-permission flags
 * read from the context.
 */
class PreferenceSyncContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    AppUtils.updateWithCurrentTime(dataManager)
    dataManager.setNotificationPermissionGranted(NotificationChannelSetup.isNotificationPermissionGranted(dataManager.context))
    dataManager.setExactAlarmAllowed(NotificationChannelSetup.canScheduleExactAlarms(dataManager.context))
    dataManager.setStatusCheckFailed(StatusCheck.check(dataManager.context).not())
}
}}
