package app.calendar

import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

/**
 * The notes kept on this device as a whole: read all, clear all, and the cloud sync, which is
 * switched off (SyncCalendarNotesAndBirthdayWorker skips it), so nothing is ever synced.
 */
class NotesSource(private val repository: AccountApi) {
    private val data get() = repository as CalendarRepository

    suspend fun loadAll(): List<CalendarNotesRoom> = data.getCalendarNotes()

    /** Every day's note goes, and with it its reminder. */
    suspend fun clearAll() = app.cleanup.DataCleaner.clearAll(repository as CalendarDataManager)

    /** Whether notes came from the cloud: never while cloud sync is off. */
    fun syncAll(): Boolean = false
}
