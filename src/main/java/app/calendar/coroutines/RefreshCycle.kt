package app.calendar.coroutines

import app.calendar.AccountApi

/**
 * Enables notifications unconditionally; the cast throws unless dataManager is AccountApi.
 */
internal suspend fun refreshCycle(viewModel: CalendarViewModel) {
    (viewModel.dataManager as AccountApi).notificationSettings.setNotificationsEnabledState(true)
}
