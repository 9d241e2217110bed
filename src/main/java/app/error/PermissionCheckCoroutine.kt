package app.error

import app.calendar.AccountApi
import app.calendar.CalendarDataManager

internal suspend fun permissionCheckCoroutine(viewModel: IapAdsViewModel) {
    // Loader.prepare runs before the flags are written from the current system state.
    Loader.prepare(viewModel.dataManager as CalendarDataManager)
    val dataManager = viewModel.dataManager as AccountApi
    // Notification and alarm flags mirror what the system reports on each run.
    dataManager.setNotificationsEnabled(NotificationChannelSetup.areNotificationsEnabled(dataManager.context))
    dataManager.setAlarmsEnabled(NotificationChannelSetup.canScheduleAlarms(dataManager.context))
    val permissionGranted = PermissionStatus.isPermissionGranted(dataManager.context)
    // The request flag stays set while the permission is not granted.
    dataManager.setPermissionRequested(!permissionGranted)
}
