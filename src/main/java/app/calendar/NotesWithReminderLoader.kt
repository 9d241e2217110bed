/*
 * Builds the CalendarNotes2 for one day. With no stored row it returns a blank placeholder keyed
 * by the calendar's date; otherwise it builds a note from the row, the current calendar and the
 * reminder flag.
 */
package app.calendar

import java.text.SimpleDateFormat
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar

/**
 * Builds the calendar notes of a single day, with the reminder flag.
 */
internal class NotesWithReminderLoader(
    private val repository: AccountApi,
    private val calendar: Calendar,
) {
    suspend fun load(
        reminderAllowed: Boolean?,
        reminderSettingsPreferences: ReminderSettingsPreferences,
        calendarNotesRoom: CalendarNotesRoom?,
    ): CalendarNotes2 = if (calendarNotesRoom == null) {
        // The key uses yyyyMMdd with Locale.ROOT, giving eight ASCII digits whatever the device
        // locale. Notes are empty and both flags are false.
        CalendarNotes2(
            SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(calendar.time),
            "",
            false,
            null,
            false,
        )
    } else {
        val currentFestival = repository.getCurrentCalendar()
        // A null reminderAllowed counts as false.
        val serverReminder = reminderSettingsPreferences.reminderEnabled && reminderAllowed == true
        CalendarNotes2(
            calendarNotesRoom,
            currentFestival,
            serverReminder,
        )
    }
}
