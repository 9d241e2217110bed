/*
 * Runs taskSyncBlock over the secondary store's preferences, empty after a read error, and returns
 * the first value the block emits.
 */
package app.calendar.settings

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class TaskSyncFlow(private val repository: NoteDao) {
    suspend fun sync() = repository.secondaryStore.data.catch { emit(emptyPreferences()) }
        .transformLatest(taskSyncBlock(repository))
        .first()
}
