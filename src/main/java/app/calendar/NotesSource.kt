package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import kotlinx.coroutines.flow.map

/** A day's notes, as the notes requests give them. */
typealias CalendarDailyNote = CalendarNotes2

/** A notes request's answer. */
data class CalendarApiResponse<T>(val data: T)

/** Where the notes kept on this device are read: the data manager itself. */
val AccountApi.localDataSource: AccountApi get() = this

/**
 * The notes kept on this device as a whole: read all, clear all, and the cloud sync, which is
 * switched off (SyncCalendarNotesAndBirthdayWorker skips it), so nothing is ever synced.
 */
class NotesSource(private val repository: AccountApi) {
    /**
     * Read on each use. The repository must also be a CalendarRepository, or the cast throws
     * ClassCastException.
     */
    private val data get() = repository as CalendarRepository

    suspend fun loadAll(): List<CalendarNotesRoom> = data.getCalendarNotes()

    /** Every day's note goes, and with it its reminder. */
    suspend fun clearAll() = app.cleanup.DataCleaner.clearAll(repository as CalendarDataManager)

    /**
     * The notes of the month grid around [centerDate] (yyyyMMdd) by day key, again each time notes are
     * saved; [calendarStyle] 2 keeps only the weeks of the month, as the month grid does.
     */
    fun notesFlow(calendarStyle: Int, centerDate: Int): kotlinx.coroutines.flow.Flow<Map<String, CalendarDailyNote>> {
        val manager = repository as CalendarDataManager
        // centerDate / 10000 is the year, and centerDate / 100 % 100 the MM digits, less 1 for the
        // 0-based month. The keys are built once, so the flow keeps this grid even when settings
        // change later.
        val keys = repository.buildMonthCells(centerDate / 10000, centerDate / 100 % 100 - 1, manager.getAccountSettings().calendarFirstDayOfWeek, calendarStyle == 2)
        // Each emission re-reads the notes of the same fixed keys.
        return manager.calendarNotesFlow(java.util.Calendar.getInstance()).map {
            // Days with empty notes are left out, so a missing key means the day has no note.
            keys.associateWith { manager.notesOn(CalendarNotes2.dayOf(it)) }.filterValues { it.notes.isNotEmpty() }
        }
    }

    /** Whether notes came from the cloud: never while cloud sync is off. */
    fun syncAll(): Boolean = false
}
