/*
 * Applies profileImageSyncBlock to the primary store's preferences and returns its first emission.
 * Empty preferences stand in when reading the store fails.
 */
package app.calendar.settings

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class ProfileImageSyncFlow(private val repository: NoteDao) {
    suspend fun sync() = repository.primaryStore.data.catch { emit(emptyPreferences()) }
        .transformLatest(profileImageSyncBlock(repository))
        .first()
}
