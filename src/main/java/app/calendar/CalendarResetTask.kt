package app.calendar

import app.calendar.settings.NcResetAction
import app.util.AppUtils

/** Runs [NcResetAction] with [enabled] on the note store's data store. */
internal class CalendarResetTask(private val repository: AccountApi, private val enabled: Boolean) {

    suspend operator fun invoke() {
        // [enabled] is passed through unchanged; no checks happen here.
        AppUtils.runSuspendFlow(repository.noteDao.dataStore, NcResetAction(enabled))
    }
}
