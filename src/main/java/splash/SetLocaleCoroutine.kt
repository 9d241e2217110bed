/*
 * Applies a chosen locale: logs it, saves its language code, applies it through the data manager
 * only below API 33, stores it in SettingsCompanion, then starts the note DAO with true.
 */
package splash

import android.os.Build
import app.calendar.ui2.LocaleHelper
import app.logging.AdsLogger
import java.util.Locale
import app.settings.SettingsCompanion

internal suspend fun SetLocaleCoroutine(
    locale: Locale,
    presenter: SplashPresenterImpl
) {
    AdsLogger.log("Setting locale: " + locale.toLanguageTag())
    val languageCode = LocaleHelper.toLanguageCode(locale)
    presenter.dataManager.saveLanguage(languageCode)
    if (Build.VERSION.SDK_INT < 33) {
        presenter.dataManager.applyLocale(locale)
    }
    SettingsCompanion.locale = locale
    presenter.dataManager.getNoteDao().start(true)
}
