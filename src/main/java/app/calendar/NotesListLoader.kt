/*
 * Turns stored note rows into CalendarNotes2 values ordered for the current view mode. It also
 * builds the month's day list from account settings and returns it bundled with the settings it
 * was built from.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import sorting.NoteComparator
import util.Quadruple as ReminderTuple

/**
 * Builds the sorted notes list and the days of one month.
 */
internal class NotesListLoader(
    private val calendarStyle: Int,
    private val gridStride: Int,
    private val calendarViewMode: Int,
    private val repository: AccountApi,
) {
    suspend fun loadNotes(
        notes: List<CalendarNotesRoom>,
        reminderSettings: ReminderSettingsPreferences,
        reminderAllowed: Boolean?,
    ): List<CalendarNotes2> {
        // Reminders count as enabled only if the local setting is on and reminderAllowed is true.
        // A null reminderAllowed counts as false.
        val serverReminder = reminderSettings.getReminderEnabled() && reminderAllowed == true
        val currentFestival = repository.getCurrentCalendar()
        val xs = CalendarNotes2.getListFromCalendarNotesRoom(notes, currentFestival, serverReminder)
        when (calendarViewMode) {
            // View mode 0 sorts with NoteComparator and skips sorting when the list has zero or
            // one element. Every other mode uses the elements' natural order.
            0 -> if (xs.size > 1) {
                xs.sortWith(NoteComparator(3))
            }
            else -> xs.sort()
        }
        return xs
    }

    suspend fun loadSettings(
        accountSettings: AccountSettings,
        reminderSettings: ReminderSettingsPreferences,
        reminderAllowed: Boolean?,
    ): ReminderTuple<Boolean?, ReminderSettingsPreferences, AccountSettings, ArrayList<*>> {
        val firstDayOfWeek = accountSettings.getCalendarFirstDayOfWeek()
        val styleTwo = accountSettings.getCalendarStyle() == 2
        // The value passed on is one less than gridStride, so a gridStride of 7 passes 6. The last
        // flag is true only when the account's calendar style is 2.
        val monthSlice = repository.buildMonthDays(
            calendarStyle,
            gridStride - 1,
            firstDayOfWeek,
            styleTwo,
        )
        return ReminderTuple(
            reminderAllowed,
            reminderSettings,
            accountSettings,
            monthSlice,
        )
    }
}
