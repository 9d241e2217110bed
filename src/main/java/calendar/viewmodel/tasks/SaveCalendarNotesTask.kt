/*
 * Saves one note's date, text and reminder flag by running a BirthdayReminderRescheduler as the
 * block on Dispatchers.IO. Any exception goes to handleError, and the loading indicator is hidden
 * afterwards in both cases.
 */
package calendar.viewmodel.tasks

import app.calendar.BirthdayReminderRescheduler
import app.calendar.CalendarRepository
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AccountSettingsUpdater.saveCalendarNotes(
    notes: CalendarNotes2,
    reminderEnabled: Boolean
) {
    try {
        val dataManager = calendarDataManager as CalendarRepository
        val calendar = notes.calendar
        val notesText = notes.notes
        // Running the block on Dispatchers.IO keeps the repository work off the caller's
        // dispatcher.
        withContext(
            Dispatchers.IO,
            BirthdayReminderRescheduler(dataManager, calendar, notesText, reminderEnabled, null)
        )
    } catch (e: Exception) {
        handleError(e)
    }
    (activity as BaseComposeActivity?)?.hideLoading()
}
