package app.tracking

import android.content.Context
import app.session.SessionManager

/** What the app does on an error that ended the session: the session is cleared. */
object ErrorTracker {
    /**
     * Lets Java callers write ErrorTracker.track(context) without going through INSTANCE.
     */
    @JvmStatic
    fun track(context: Context) = SessionManager.clearSession(context)
}
