package app.error

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.notification.NotificationChannelSetup
import app.permission.PermissionHelper
import app.util2.AppUtils

/**
 * Updates the time first, then stores sync, reminder and notification flags read from the context.
 */
class PreferenceSyncContinuation(val owner: IapAdsComposeViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { owner.run {
    AppUtils.updateWithCurrentTime(dataManager)
    dataManager.setSyncEnabled(NotificationChannelSetup.isSyncEnabled(dataManager.context))
    dataManager.setReminderEnabled(NotificationChannelSetup.isReminderEnabled(dataManager.context))
    dataManager.setNotificationsEnabled(PermissionHelper.hasPermission(dataManager.context).not())
}
}}
