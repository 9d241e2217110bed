/*
 * Checks how NotesWithReminderLoader builds a day's note record, both from nothing and from a
 * stored row, and how its first argument turns reminder support on or off.
 */
package app.calendar

import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import java.util.Calendar

@RunWith(AppTestRunner::class)
class NotesWithReminderLoaderTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager

    @Test fun aDaysNotesComeFromItsRowAndRemindOnlyWhereAllowed() = runBlocking {
        // clear() drops the time of day, so the day is midnight and its timeInMillis can match the
        // record's calendar exactly.
        val day = Calendar.getInstance().apply { clear(); set(2026, Calendar.MAY, 4) }
        val loader = NotesWithReminderLoader(dataManager, day)
        // The id is the day's yyyyMMdd key, and the notes hold sub-notes joined by " | ", which
        // getNoteList splits back into two.
        val row = CalendarNotesRoom().apply { id = "20260504"; notes = "Dentist | Call mum"; reminderEnabled = true }

        // With no row, the result still takes the day's key as its id and has empty notes.
        val none = loader.load(true, dataManager.getReminderSettings(), null)
        val stored = loader.load(true, dataManager.getReminderSettings(), row)

        assertEquals("20260504" to "", none.id to none.notes)
        assertEquals(listOf("Dentist", "Call mum"), dataManager.getNoteList(stored))
        assertEquals(day.timeInMillis, stored.calendar.timeInMillis)
        assertEquals(true, stored.isReminderFunctionSupported)
        // Null as the first argument turns reminder support off, even for a row with reminders
        // enabled.
        assertEquals(false, loader.load(null, dataManager.getReminderSettings(), row).isReminderFunctionSupported)
    }
}
