package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** A preferences DataStore of the app's, with [update] for an edit of its entries. */
class SharedPreferencesDataStore(private val store: DataStore<Preferences>) : DataStore<Preferences> by store {
    /**
     * DataStore applies the block's changes as one write; if the block throws, nothing is written.
     */
    suspend fun update(block: suspend (MutablePreferences) -> Unit) {
        store.edit(block)
    }
}
