package app.cleanup

import app.calendar.CalendarDataManager

/** The notes list's reset: every day's note goes, and with it its reminder. */
object DataCleaner {
    /**
     * Notes are rewritten emptied rather than deleted, so each keeps its other fields.
     */
    suspend fun clearAll(dataManager: CalendarDataManager) =
        dataManager.insertNotes(dataManager.getCalendarNotes().map { it.copy(notes = "", reminderEnabled = false) })
}
