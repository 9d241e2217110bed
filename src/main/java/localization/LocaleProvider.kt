package localization

import app.locale.LocaleSettingsCompanion
import java.util.Locale

/** The locale that the app applied, as [LocaleSettingsCompanion.getLocale] gives it. */
object LocaleProvider {
    /**
     * Calls through on every call, so each caller gets whatever the settings return at that
     * moment.
     */
    fun current(): Locale = LocaleSettingsCompanion.getLocale()
}
