package app.session

import android.content.Context
import android.os.Build
import app.preferences.PreferenceStore
import auth.AuthHelperHolder

/**
 * The signed-in session: its token is kept where the sign-in (LoginSuccessHandler) keeps it, under
 * [TOKEN] in the app's preferences of the device-protected storage (from Android N), which can be
 * read before the user first unlocks the device.
 */
object SessionManager {
    /**
     * Stored sessions sit under this key; changing it makes every signed-in user look signed out.
     */
    const val TOKEN = "aPJWpHdWF6bL2N8u"

    /**
     * Reads and writes must both go through here to reach the same file; before N only the
     * ordinary storage exists.
     */
    private fun storage(context: Context): Context =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.createDeviceProtectedStorageContext() else context

    /** The session's token, null when nobody is signed in. */
    @JvmStatic
    fun getToken(context: Context): String? = PreferenceStore.getString(storage(context), TOKEN)

    /**
     * Ends the session: drops the stored token and signs out. The callers post the drawer-header and
     * login-state events themselves, with the text that fits.
     */
    @JvmStatic
    fun clearSession(context: Context) {
        // The token goes first, so hasSession is already false even if signOut throws.
        PreferenceStore.putString(storage(context), TOKEN, null)
        AuthHelperHolder.authHelper?.signOut()
    }

    /**
     * An empty token counts as no session, the same as null.
     */
    @JvmStatic
    fun hasSession(context: Context): Boolean = !getToken(context).isNullOrEmpty()
}
