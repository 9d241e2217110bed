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
