package app.auth

import android.content.Context
import app.session.SessionManager

/** Whether the user is signed in: the device holds a session token. */
object AuthChecker {
    /**
     * True exactly when SessionManager.hasSession says so for this context.
     */
    @JvmStatic
    fun isAuthorized(context: Context): Boolean = SessionManager.hasSession(context)
}
