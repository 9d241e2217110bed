package app.settings

import java.util.Locale

/** The app's settings that live as long as the process. */
object SettingsCompanion {
    /** The locale that the app shows its texts in; null until the start-up chose it. */
    @JvmStatic
    var locale: Locale? = null
}
