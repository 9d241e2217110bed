/*
 * Reschedules birthday reminders for a notes object's calendar and sub notes on the IO dispatcher,
 * passing the overwrite flag through. Any exception goes to the view model's error handler and is
 * not rethrown.
 */
package app.calendar.notes

import app.calendar.BirthdayReminderRescheduler
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NoteSaver(
    private val viewModel: NotesViewModel,
    private val notes: CalendarNotes2,
    private val overwrite: Boolean,
) {
    suspend fun save() {
        try {
            val calendarDataManager = viewModel.calendarDataManager
            val calendar = notes.calendar
            val subNotes = notes.notes

            withContext(Dispatchers.IO) {
                BirthdayReminderRescheduler(calendarDataManager, calendar, subNotes, overwrite).reschedule()
            }
        } catch (e: Exception) {
            viewModel.handleError(e)
        }
    }
}
