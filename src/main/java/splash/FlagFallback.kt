package splash

import app.calendar.settings.NoteSync
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The stored flag, or the fallback's answer where none is stored. */
fun Flow<Boolean?>.withFallback(fallback: NoteSync): Flow<Boolean> = map { it ?: fallback.hasLanguage() }
