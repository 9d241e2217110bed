package app.calendar

import app.calendar.settings.SettingsUpdate

/**
 * Stores the [refresh] flag through the repository's note store.
 */
class MonthRefresher(
    private val repository: CalendarRepository,
    private val refresh: Boolean
) {

    /**
     * Passes the refresh flag as a settings update to the settings flow of the note store.
     */
    suspend fun run() {
        app.util.AppUtils.runSuspendFlow(
            repository.noteDao.settingsFlow,
            SettingsUpdate(refresh)
        )
    }
}
