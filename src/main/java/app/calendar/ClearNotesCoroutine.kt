/*
 * Clears every note in the notes source, and EmptyCoroutineContext adds nothing, so the work stays
 * on the caller's dispatcher.
 */
package app.calendar

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

private suspend fun AccountApi.clearNotes() = withContext(EmptyCoroutineContext) {
            notesSource.clearAll()
        }

/** [clearNotes] in the form its callers use. */
@Suppress("FunctionName")
suspend fun ClearNotesCoroutine(repository: AccountApi) = repository.clearNotes()
