package app.calendar

import app.calendar.settings.NcSyncAction
import app.util.AppUtils

/** Runs [NcSyncAction] with [enabled] on the note store's data store. */
internal class CalendarSyncTask(private val repository: AccountApi, private val enabled: Boolean) {

    suspend operator fun invoke() {

        // [enabled] is passed through unchanged; no checks happen here.
        AppUtils.runSuspendFlow(repository.noteDao.dataStore, NcSyncAction(enabled))
    }
}
