package app.calendar

import android.content.Context
import app.ads.AdsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar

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

    // Notes

    /** The day's notes; their text is null when the day has none. */
    abstract suspend fun getNotes(day: Calendar): CalendarNotes2

    /**
     * Saves the day's sub-notes (joined by " | "); empty notes delete the day's note. The reminder
     * is kept only for a day still to come.
     */
    abstract suspend fun saveNotes(day: Calendar, notes: String, reminderEnabled: Boolean)
    abstract suspend fun deleteNotes(day: Calendar)

    /** Saves imported notes and birthdays in one go. */
    abstract suspend fun saveNotes(notes: List<CalendarNotesRoom>)
    abstract suspend fun saveBirthdays(birthdays: List<Birthday>)
}
