/*
 * Takes the first value of the note DAO's data flow, with NoteSync as fallback. When it is false,
 * it syncs a language tag and passes its Locale to setViewLocale; otherwise it calls onResolved,
 * so only one callback runs.
 */
package splash

import app.calendar.settings.NoteSync
import app.calendar.settings.ProfileImageSyncFlow
import app.calendar.ui2.LocaleHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.Locale

suspend fun LocaleResolveCoroutine(
    presenter: SplashPresenterImpl,
    setViewLocale: (targetLocale: Locale) -> Unit,
    onResolved: () -> Unit
) {
    val hasAlreadySynced = presenter.dataManager.getNoteDao().data.withFallback(NoteSync(presenter.dataManager.getNoteDao())).first()
    if (!hasAlreadySynced) {
        val languageTag = runBlocking { ProfileImageSyncFlow(presenter.dataManager.getNoteDao()).sync() }
        setViewLocale(LocaleHelper.getLocaleForLanguage(languageTag))
    } else {
        onResolved()
    }
}
