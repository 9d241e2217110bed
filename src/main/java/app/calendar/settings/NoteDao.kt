package app.calendar.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The store of the app's settings. */
class NoteDao(val primaryStore: DataStore<Preferences>) {
    /** Whether the app's language was set up on this device; null where it never was. */
    val data: Flow<Boolean?> = primaryStore.data.map { it[LANGUAGE_SET] }

    /** Marks the app's language as set up (true) or to be set up again at the next start (false). */
    suspend fun start(languageSet: Boolean) {
        primaryStore.edit { it[LANGUAGE_SET] = languageSet }
    }

    companion object {
        val LANGUAGE = stringPreferencesKey("LANGUAGE")
        val LANGUAGE_SET = booleanPreferencesKey("LANGUAGE_SET")
    }
}
