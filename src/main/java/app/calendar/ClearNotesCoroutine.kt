package app.calendar

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext

/**
 * Runs on the caller's dispatcher.
 */
private suspend fun AccountApi.clearNotes() = withContext(EmptyCoroutineContext) {
            notesSource.clearAll()
        }
