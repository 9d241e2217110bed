package app.session

import android.content.Context
import auth.AuthHelperHolder

/** The signed-in session: its token is kept in the data manager's settings. */
object SessionManager {
    const val PREFERENCES = "calendar_data_manager"
    const val TOKEN = "session_token"

    /**
     * Ends the session: drops the stored token and signs out. The callers post the drawer-header and
     * login-state events themselves, with the text that fits.
     */
    @JvmStatic
    fun clearSession(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(TOKEN).apply()
        AuthHelperHolder.authHelper?.signOut()
    }

    @JvmStatic
    fun hasSession(context: Context): Boolean =
        !context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(TOKEN, null).isNullOrEmpty()
}
