package app.calendar

import android.content.Context
import app.ads.AdsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile

/** The data manager's account and server side; the same object as [CalendarDataManager]. */
abstract class AccountApi(
    /** The application context. */
    @JvmField val context: Context,
    /** The ads preferences, whose flow says whether ads are shown. */
    @JvmField val settingsStore: AdsPreferences,
) : DataManager {
    /** The same application context, as some callers read it. */
    @JvmField val appContext: Context = context

    /** The signed-in user's profile, null when nobody is signed in. */
    @JvmField var cachedUserProfile: UserProfile? = null
}
