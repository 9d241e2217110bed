package app.error

import app.notification.NotificationChannelSetup
import app.permission.PermissionHelper
import app.util2.AppUtils

/**
 * Updates the time first, then stores sync, reminder and notification flags read from the context.
 */
private suspend fun IapAdsComposeViewModel.PreferenceSyncContinuation() {
    AppUtils.updateWithCurrentTime(dataManager)
    dataManager.setSyncEnabled(NotificationChannelSetup.isSyncEnabled(dataManager.context))
    dataManager.setReminderEnabled(NotificationChannelSetup.isReminderEnabled(dataManager.context))
    dataManager.setNotificationsEnabled(PermissionHelper.hasPermission(dataManager.context).not())
}
