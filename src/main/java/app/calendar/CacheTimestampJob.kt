package app.calendar

import androidx.datastore.preferences.core.edit

/**
 * Stores the [timestamp] value through the repository's note store.
 */
class CacheTimestampJob(private val repository: CalendarRepository, private val timestamp: Long) {

    /**
     * Writes the timestamp as an update to the notes flow of the note store.
     */
    suspend fun run() {
        repository.noteDao.notesFlow.edit(
            app.calendar.settings.CacheTimestampUpdate(timestamp)
        )
    }
}
