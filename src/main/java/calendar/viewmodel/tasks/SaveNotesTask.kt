/*
 * Stores notes under a key by running a BirthdayContentUpdater on Dispatchers.IO, then records the
 * outcome in saveState. The state becomes SUCCESS after the write, or FAILED when it throws, in
 * which case handleError also runs.
 */
package calendar.viewmodel.tasks

import app.calendar.BirthdayContentUpdater
import app.calendar.CalendarRepository
import app.state.SaveStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountSettingsUpdater.saveNotes(
    key: String,
    notes: String,
    reminderEnabled: Boolean
) {
    try {
        val dataManager = calendarDataManager as CalendarRepository
        withContext(
            Dispatchers.IO,
            BirthdayContentUpdater(dataManager, key, notes, reminderEnabled, null)
        )
        // The loop rereads the current value and retries until compareAndSet swaps it, so a
        // concurrent change cannot block the SUCCESS write.
        while (true) {
            val f = saveState.value
            val newState = SaveStatus.SUCCESS
            if (saveState.compareAndSet(f, newState)) {
                break
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()

        // The same retry loop writes FAILED before the error is handed on.
        while (true) {
            val f = saveState.value
            val newState = SaveStatus.FAILED
            if (saveState.compareAndSet(f, newState)) {
                break
            }
        }
        handleError(e)
    }
}
