/*
 * Loads all notes from the notes source, and withContext with EmptyCoroutineContext leaves the
 * caller's context and dispatcher unchanged.
 */
package app.calendar

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

private suspend fun AccountApi.loadNotes() = withContext(EmptyCoroutineContext) {
            notesSource.loadAll()
        }

/** [loadNotes] in the form its callers use. */
@Suppress("FunctionName")
suspend fun LoadNotesCoroutine(repository: AccountApi) = repository.loadNotes()
