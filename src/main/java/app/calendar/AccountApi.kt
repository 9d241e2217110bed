package app.calendar

import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar

/** The data manager's account and server side; the same object as [CalendarDataManager]. */
interface AccountApi : DataManager {
    /** The application context. */
    val context: android.content.Context

    // Notes

    /** The day's notes; their text is null when the day has none. */
    suspend fun getNotes(day: Calendar): CalendarNotes2

    /**
     * Saves the day's sub-notes, joined by " | " and cut at 20,000 characters; empty notes delete
     * the day's note. The reminder is kept only for a day still to come.
     */
    suspend fun saveNotes(day: Calendar, notes: String, reminderEnabled: Boolean)
    suspend fun deleteNotes(day: Calendar)

    /** Saves imported notes and birthdays in one go. */
    suspend fun saveNotes(notes: List<CalendarNotesRoom>)
    suspend fun saveBirthdays(birthdays: List<Birthday>)
}
