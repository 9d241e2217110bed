package app.calendar.settings

import androidx.datastore.preferences.core.Preferences
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

/** Emits the saved language tag, or the device's where none is saved. */
fun profileImageSyncBlock(repository: NoteDao): suspend FlowCollector<String>.(Preferences) -> Unit = { preferences ->
    emit(preferences[NoteDao.LANGUAGE] ?: Locale.getDefault().toLanguageTag())
}
