package app.locale

import java.util.Locale

/** The app's language settings; the locale in use is [LocaleSettingsCompanion.getLocale]. */
class LocaleSettings {
    companion object
}

/** The locale that the app applied (the splash's or the language setting's choice, made the default locale). */
object LocaleSettingsCompanion {
    /**
     * Reads the default on every call, so a later Locale.setDefault shows on the next call.
     */
    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()
}
