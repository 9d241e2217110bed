package app.calendar

import android.content.Context
import app.ads.AdsPreferences
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar
import app.calendar.settings.AirportStore
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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

    // Settings

    /** The airports last picked in the flight search. */
    @JvmField val airportStore: AirportStore = AirportStore(context)

    @Suppress("UNCHECKED_CAST")
    companion object {
        /** The airports whose code, name or city holds [query]. */
        @JvmStatic
        suspend fun fetchAirport(api: AccountApi, query: String?): List<Airport> =
            (api as CalendarDataManager).fetchAirport(query.orEmpty())

        /** Keeps the picked airports (outbound, inbound) as the last selected ones; a null one stays as it was. */
        @JvmStatic
        suspend fun saveAirport(api: AccountApi, airports: Pair<Airport?, Airport?>?) = withContext(Dispatchers.IO) {
            airports?.first?.let { (OutboundAirportSaver(api, it, null) as suspend CoroutineScope.() -> Unit)(this) }
            airports?.second?.let { (InboundAirportSaver(api, it, null) as suspend CoroutineScope.() -> Unit)(this) }
        }

        /** The events of [day] in [events], a map by day key ("yyyyMMdd"); none when the day has none. */
        @JvmStatic
        fun eventsForCalendar(day: java.util.Calendar, events: Map<*, *>?): List<*> =
            (events?.get(String.format(java.util.Locale.ROOT, "%1\$tY%1\$tm%1\$td", day)) as? List<*>).orEmpty()

        /** The last selected airports (outbound, inbound), null where none was picked yet. */
        @JvmStatic
        suspend fun lastSelectedAirports(api: AccountApi): Pair<Airport?, Airport?> = withContext(Dispatchers.IO) {
            Pair(
                (OutboundAirportLoader(api, null) as suspend CoroutineScope.() -> Airport?)(this),
                (InboundAirportLoader(api, null) as suspend CoroutineScope.() -> Airport?)(this),
            )
        }
    }
}
