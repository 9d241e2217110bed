package app.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey

/** Helpers of the event and notes lists (only the members the built files call). */
object EventListUtils {
    /** The stored time (epoch milliseconds) under [name]. */
    @JvmStatic
    fun preferenceKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
}
