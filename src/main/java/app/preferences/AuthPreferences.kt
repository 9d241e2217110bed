/*
 * Reads two sign-in flags from a private preferences file; first_compile_auth counts as true and
 * end_user_auth as false until either is stored.
 */
package app.preferences

import android.content.Context

/** The sign-in flags kept on the device. */
object AuthPreferences {
    private fun preferences(context: Context) = context.getSharedPreferences("auth_preferences", Context.MODE_PRIVATE)

    @JvmStatic
    fun isFirstCompileAuth(context: Context): Boolean = preferences(context).getBoolean("first_compile_auth", true)

    @JvmStatic
    fun isEndUserAuth(context: Context): Boolean = preferences(context).getBoolean("end_user_auth", false)
}
