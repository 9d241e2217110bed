package app.settings

import java.util.Locale

/** The app's settings that its date texts follow: the language that the app shows (the locale it set). */
class Settings(val locale: Locale) {
    /**
     * Builds a new Settings each call from the default locale at that moment, so it follows a
     * locale change.
     */
    companion object {
        /** The settings of the moment. */
        @JvmStatic
        fun get(): Settings = Settings(Locale.getDefault())
    }
}
