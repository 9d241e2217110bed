package app.calendar.settings

import kotlinx.coroutines.flow.first

/**
 * Answers whether the language was set up where the store holds no answer: it was if a language
 * is saved.
 */
class NoteSync(private val repository: NoteDao) {
    /**
     * This reads only the values current at the call, so later changes are not seen.
     */
    suspend fun hasLanguage(): Boolean = repository.primaryStore.data.first()[NoteDao.LANGUAGE] != null
}
