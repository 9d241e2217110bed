/*
 * Returns the Long stored in the given snapshot under the LAST_BIRTHDAY_SYNC_DISPLAY key. Only
 * when that key is absent does it fall back to running birthdaySyncBlock over the primary store
 * and taking its first value.
 */
package app.calendar.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.util.EventListUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class LastBirthdaySyncReader(private val repository: NoteDao) {
    suspend fun read(value: Preferences): Long {
        return value[EventListUtils.preferenceKey("LAST_BIRTHDAY_SYNC_DISPLAY")]
            ?: withContext(EmptyCoroutineContext) {
                repository.primaryStore.data.catch { emit(emptyPreferences()) }
                    .transformLatest(birthdaySyncBlock(repository))
                    .first()
            }
    }
}
