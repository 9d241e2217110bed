package app.preferences

import java.util.Locale

/** The user's display preferences that the main screen is drawn with. */
class UserPreferences(@JvmField val locale: Locale, @JvmField val languageCode: String)
