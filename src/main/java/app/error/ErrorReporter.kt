package app.error

import android.content.Context
import app.session.SessionManager

/** What the app does on an error that ended the session: the session is cleared. */
object ErrorReporter {
    /**
     * The context alone decides this: every report clears the session again.
     */
    @JvmStatic
    fun report(context: Context) = SessionManager.clearSession(context)
}
