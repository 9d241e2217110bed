package app.session

import android.content.Context
import auth.AuthHelperHolder
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import org.greenrobot.eventbus.EventBus

/** The signed-in session: its token is kept in the data manager's settings. */
object SessionManager {
    const val PREFERENCES = "calendar_data_manager"
    const val TOKEN = "session_token"

    /** Ends the session: drops the stored token, signs out and has the drawer header drawn again. */
    @JvmStatic
    fun clearSession(context: Context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(TOKEN).apply()
        AuthHelperHolder.authHelper?.signOut()
        EventBus.getDefault().post(UpdateDrawerHeaderEvent())
    }

    @JvmStatic
    fun hasSession(context: Context): Boolean =
        !context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(TOKEN, null).isNullOrEmpty()
}
