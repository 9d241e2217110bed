package app.settings

import androidx.datastore.preferences.core.Preferences

/** A settings row's stored value: the key it is kept under. */
class Preference<T>(val key: Preferences.Key<T>)

/** A settings row, by the kind of value it keeps. */
sealed class Setting

/**
 * Sealed, so a when over Setting must cover Boolean, String and Set rows; a new kind of value
 * needs its own subclass.
 */
class BooleanSetting(val preference: Preference<Boolean>) : Setting()

class StringSetting(val preference: Preference<String>) : Setting()

class SetSetting(val preference: Preference<Set<String>>) : Setting()
