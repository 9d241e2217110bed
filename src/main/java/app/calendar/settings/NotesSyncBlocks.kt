package app.calendar.settings

import androidx.datastore.preferences.core.Preferences
import app.util.EventListUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits when notes were last synced with the cloud, 0 when never. Cloud sync is switched off
 * (SyncCalendarNotesAndBirthdayWorker skips it), so only a time stored earlier is shown.
 */
fun noteSyncBlock(repository: NoteDao): suspend FlowCollector<Long>.(Preferences) -> Unit = { preferences ->
    emit(preferences[EventListUtils.preferenceKey("LAST_NOTE_SYNC_DISPLAY")] ?: 0L)
}

/** Emits when birthdays were last synced with the cloud, 0 when never. */
fun birthdaySyncBlock(repository: NoteDao): suspend FlowCollector<Long>.(Preferences) -> Unit = { preferences ->
    emit(preferences[EventListUtils.preferenceKey("LAST_BIRTHDAY_SYNC_DISPLAY")] ?: 0L)
}

/** Emits when the [kind]'s data ("CALENDAR", "EVENT", …) was last synced, 0 when never (cloud sync is off). */
private fun lastSyncBlock(kind: String): suspend FlowCollector<Long>.(Preferences) -> Unit = { preferences ->
    emit(preferences[EventListUtils.preferenceKey("LAST_${kind}_SYNC_DISPLAY")] ?: 0L)
}

/**
 * Each kind reads its own key: "CALENDAR" reads LAST_CALENDAR_SYNC_DISPLAY, and "TASK" reads
 * LAST_TASK_SYNC_DISPLAY.
 */
fun calendarSyncBlock(repository: NoteDao) = lastSyncBlock("CALENDAR")
fun eventSyncBlock(repository: NoteDao) = lastSyncBlock("EVENT")
fun profileSyncBlock(repository: NoteDao) = lastSyncBlock("PROFILE")
fun reminderSyncBlock(repository: NoteDao) = lastSyncBlock("REMINDER")
fun taskSyncBlock(repository: NoteDao) = lastSyncBlock("TASK")

/** The settings' last-sync time as the secondary store keeps it, 0 when never. */
class NotesImporter(private val repository: NoteDao) : suspend (FlowCollector<Long>, Preferences) -> Unit {
    // This runs the block with the collector as receiver, so it reads LAST_SETTINGS_SYNC_DISPLAY.
    override suspend fun invoke(collector: FlowCollector<Long>, preferences: Preferences) = lastSyncBlock("SETTINGS")(collector, preferences)
}

/** Keeps [timestamp] as when the notes were last synced (what [noteSyncBlock] reads). */
class CacheTimestampUpdate(private val timestamp: Long) : suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: androidx.datastore.preferences.core.MutablePreferences) {
        // The key string must stay the same as in noteSyncBlock, or the stored time is never read.
        // Any earlier time is overwritten.
        preferences[EventListUtils.preferenceKey("LAST_NOTE_SYNC_DISPLAY")] = timestamp
    }
}
