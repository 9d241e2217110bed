/*
 * Runs birthdaySyncBlock over the primary store's preferences and returns the first Long it emits.
 * A read error is replaced by empty preferences, and the class can also be called as a suspend
 * function of a scope.
 */
package app.calendar.settings

import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest

class BirthdaySyncFlow(private val repository: NoteDao) : suspend (CoroutineScope) -> Long {
    suspend fun sync() = repository.primaryStore.data.catch { emit(emptyPreferences()) }
        .transformLatest(birthdaySyncBlock(repository))
        .first()

    override suspend fun invoke(scope: CoroutineScope) = sync()
}
