/*
 * Context helpers over the package-named preferences file, including a one-call long write.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's default shared preferences. */
fun Context.prefs(): SharedPreferences =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)

fun Context.putPrefLong(key: String, value: Long) {
    // apply returns before the disk write finishes.
    prefs().edit().putLong(key, value).apply()
}
