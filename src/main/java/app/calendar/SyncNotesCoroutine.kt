/*
 * Runs a full notes sync on the notes source without changing the caller's coroutine context.
 */
package app.calendar

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

private suspend fun AccountApi.syncNotes() = withContext(EmptyCoroutineContext) {
            notesSource.syncAll()
        }

/** [syncNotes] in the form its callers use. */
@Suppress("FunctionName")
suspend fun SyncNotesCoroutine(repository: AccountApi) = repository.syncNotes()
