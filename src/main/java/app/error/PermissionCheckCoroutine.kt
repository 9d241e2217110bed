package app.error

import app.onboarding.IapAdsViewModel
import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import app.startup.ensureInitialized
import app.status.StatusCheck
import notification.NotificationChannelSetup

internal suspend fun permissionCheckCoroutine(viewModel: IapAdsViewModel) {
    // ensureInitialized runs before the flags are written from the current system state.
    ensureInitialized(viewModel.dataManager as CalendarDataManager)
    val dataManager = viewModel.dataManager as AccountApi
    // Notification and alarm flags mirror what the system reports on each run.
    dataManager.setNotificationPermissionGranted(NotificationChannelSetup.isNotificationPermissionGranted(dataManager.context))
    dataManager.setExactAlarmAllowed(NotificationChannelSetup.canScheduleExactAlarms(dataManager.context))
    val permissionGranted = StatusCheck.check(dataManager.context)
    // The request flag stays set while the permission is not granted.
    dataManager.setStatusCheckFailed(!permissionGranted)
}
