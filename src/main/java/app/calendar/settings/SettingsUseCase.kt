package app.calendar.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Saves a settings row's value under its key in the settings store. */
class SettingsUseCase(private val store: DataStore<Preferences>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun save(key: Preferences.Key<*>, value: Any) {
        // The cast checks nothing here, so the caller must pass a value of the key's own type.
        store.edit { it[key as Preferences.Key<Any>] = value }
    }
}
