package app.calendar

import android.net.Uri
import java.util.Calendar
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.BirthdayDao
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

/** The data manager's calendar side; the same object as [CalendarDataManager]. */
interface CalendarRepository : DataManager {
    // Notes

    val birthdayDao: BirthdayDao

    /** The stored data as the backup reads it. */
    fun data(): CalendarRepository = this
    suspend fun getCalendarNotes(): List<CalendarNotesRoom>
    suspend fun getBirthdays(): List<Birthday>

    /** Restores notes and birthdays, each replacing what is kept under its key. */
    suspend fun insertNotes(notes: List<CalendarNotesRoom>)
    suspend fun insertBirthdays(birthdays: List<Birthday>)

    /** Imports a legacy CSV backup ("id,notes" or "id,content" rows). */
    suspend fun importNotesInCSVFormat(uri: Uri)
    suspend fun importBirthdaysInCSVFormat(uri: Uri)

    /** The same as AccountApi's saveNotes and deleteNotes, under the names the notes tasks call. */
    suspend fun saveCalendarNotes(calendar: Calendar, notes: String, enableReminder: Boolean)
    suspend fun deleteCalendarNotes(calendar: Calendar)
}

/** The application context: the data manager is also the [AccountApi] that holds it. */
val CalendarRepository.context: android.content.Context get() = (this as AccountApi).context
