/*
 * Suspends until the note DAO's syncNotes finishes. withContext with EmptyCoroutineContext keeps
 * the caller's dispatcher, so the sync runs where run was called.
 */
package app.calendar

import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Runs the note store's sync through withContext.
 */
internal class NotesSyncTask(
    private val repository: AccountApi,
) {
    suspend fun run() {
        val noteDao = repository.noteDao
        withContext(EmptyCoroutineContext) {
            noteDao.syncNotes()
        }
    }
}
