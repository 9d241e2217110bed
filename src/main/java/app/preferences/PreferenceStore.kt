/*
 * Each helper opens the private preferences file named after the app's package and reads or writes
 * one key. Writes go through apply, so they are saved in the background and the caller is not
 * blocked.
 */
package app.preferences

import android.content.Context

/** Reads and writes single values in the app's default preferences file (named after the package). */
object PreferenceStore {
    private fun prefs(context: Context) = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(context: Context, key: String): String? = prefs(context).getString(key, null)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) = prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) = prefs(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) = prefs(context).edit().putLong(key, value).apply()

    @JvmStatic
    fun saveLong(context: Context, key: String, value: Long) = putLong(context, key, value)
}
