package app.calendar.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/**
 * The store of the app's settings ([primaryStore]; the settings and task sync read [secondaryStore]),
 * and the notes' calls on the day notes of [notes], the data manager, which are kept under yyyyMMdd ids.
 */
class NoteDao(val primaryStore: DataStore<Preferences>, val secondaryStore: DataStore<Preferences> = primaryStore) {
    /**
     * This is null until assigned. Every note call dereferences it with !!, so calling one before
     * then throws NullPointerException.
     */
    internal var notes: app.calendar.AccountApi? = null

    /** The store that the notes' last-sync time is kept in. */
    val notesFlow: DataStore<Preferences> get() = primaryStore

    /** The day's note goes, and with it its reminder. */
    suspend fun deleteCalendarNote(id: String) = notes!!.deleteNotes(CalendarNotes2.dayOf(id))

    /** Saves the day's note again as it stands: its reminder stays only while the day is still to come. */
    suspend fun updateCalendarNote(id: String) {
        val day = CalendarNotes2.dayOf(id)
        val note = notes!!.getNotes(day)
        // The note is written back with its own text and reminder flag, so only saveNotes' own
        // rules change it.
        notes!!.saveNotes(day, note.notes, note.isReminderEnabled)
    }

    /** Whether notes came from the cloud: never, cloud sync being switched off (see NotesSource.syncAll). */
    fun syncNotes(): Boolean = notes!!.notesSource.syncAll()

    /** The settings sync's current settings (the secondary store's values) and sync state (its last-sync time). */
    suspend fun currentSettings(): Preferences = secondaryStore.data.first()
    /**
     * Each call builds a new SettingsSyncFlow on this dao.
     */
    suspend fun currentSyncState(): Long = SettingsSyncFlow(this).sync()

    /** Whether the app's language was set up on this device; null where it never was. */
    val data: Flow<Boolean?> = primaryStore.data.map { it[LANGUAGE_SET] }

    /** Marks the app's language as set up (true) or to be set up again at the next start (false). */
    suspend fun start(languageSet: Boolean) {
        // edit suspends until the change is written to the store.
        primaryStore.edit { it[LANGUAGE_SET] = languageSet }
    }

    companion object {
        /**
         * NoteSync reads this key to answer when LANGUAGE_SET holds no value.
         */
        val LANGUAGE = stringPreferencesKey("LANGUAGE")
        val LANGUAGE_SET = booleanPreferencesKey("LANGUAGE_SET")
    }
}
