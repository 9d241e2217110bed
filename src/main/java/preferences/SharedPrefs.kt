/*
 * Writes one long into the given preferences, committed asynchronously through apply.
 */
package preferences

import android.content.SharedPreferences

object SharedPrefs {
    @JvmStatic
    fun putLong(prefs: SharedPreferences, key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
