package app.calendar

import android.content.Context
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent

/** The data manager's account and server side; the same object as [CalendarDataManager]. */
abstract class AccountApi(
    /** The application context. */
    @JvmField val context: Context,
    /** The ads preferences, whose flow says whether ads are shown. */
    @JvmField val settingsStore: AdsPreferences,
) : DataManager {
    /** The same application context, as some callers read it. */
    @JvmField val appContext: Context = context

    /** The context whose preferences the home page's steps keep their flags in (see [app.preferences.PreferenceStore]). */
    @JvmField val preferences: Context = context

    /** Whether the home page's data is ready. */
    @JvmField val readyFlag = kotlinx.coroutines.flow.MutableStateFlow(false)

    /** The reminders' settings, as the home page's prompt turns them on. */
    val notificationSettings: app.reminders.ReminderStore get() = (this as CalendarDataManager).reminderStore

    /** The regions whose holidays the calendar data holds (the holidays list's). */
    @JvmField val holidayRepository = holiday.HolidayRepository(this)

    /** The device's calendars and their events (CalendarContract). */
    abstract val dataSource: app.calendar.settings.CalendarDataSource

    /** The region whose holidays the calendar shows, as its settings keep it. */
    @JvmField val regionSelection = RegionSelection(this)

    /** Whether the user paid to remove the ads. */
    @JvmField val subscriptionState: kotlinx.coroutines.flow.StateFlow<Boolean> = settingsStore.userHasPaidToRemoveAds

    /** The calendar settings, and again each time they change. */
    fun getPreferencesFlow(): kotlinx.coroutines.flow.Flow<app.calendar.settings.CalendarSettingsState> =
        (this as CalendarDataManager).settingsController.wrapSettingsFlow

    /**
     * getMonthLabel's fallback title is formatted in this locale.
     */
    abstract fun getLocale(): java.util.Locale

    /** The signed-in user's profile, null when nobody is signed in. */
    @JvmField var cachedUserProfile: UserProfile? = null

    /** Keeps the account's status change (1 reset, 2 reset after sync); null keeps the status. */
    abstract suspend fun refreshAccount(appUserStatusChange: Int? = null)

    /** Sends [profile]'s changes to the server and keeps the profile it answers with (UpdateProfileContinuation is its frame). */
    abstract suspend fun updateProfile(profile: com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile):
        com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse

    /** When the data was last synced, 0 when never. */
    abstract fun getLastSyncTime(): Long
    abstract fun setLastSyncTime(time: Long)
    /**
     * Without the JvmName this getter would also compile to getLastSyncTime() and clash with the
     * abstract method above.
     */
    @get:JvmName("lastSyncTime")
    val lastSyncTime: Long get() = getLastSyncTime()

    /** The oldest sync time whose data is still fresh. */
    abstract val cacheExpiry: Long

    /** The last sync time as stored on disk. */
    abstract suspend fun fetchLastSyncTimestamp(): Long

    /** Whether an interstitial is loaded and the ads rules (probability, minimum interval, session length) let it show now. */
    abstract fun isInterstitialReady(): Boolean

    // Notes

    /** The notes kept on this device as a whole. */
    @JvmField val notesSource = NotesSource(this)

    /** The day's notes; their text is empty when the day has none. */
    abstract suspend fun getNotes(day: Calendar): CalendarNotes2

    /**
     * Saves the day's sub-notes (joined by " | "); empty notes delete the day's note. The reminder
     * is kept only for a day still to come.
     */
    abstract suspend fun saveNotes(day: Calendar, notes: String, reminderEnabled: Boolean)
    abstract suspend fun deleteNotes(day: Calendar)
    abstract fun getReminderSettings(): com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences

    /** Saves imported notes and birthdays in one go. */
    abstract suspend fun saveNotes(notes: List<CalendarNotesRoom>)
    abstract suspend fun saveBirthdays(birthdays: List<Birthday>)

    // Calendar: the month grid under the names the account side's callers use.

    /** The language of the month titles and holiday names. */
    abstract val localeName: String

    abstract suspend fun cellsResult(
        cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>,
        accountColors: Map<String, *>, events: Map<String, *>,
    ): List<CalendarCellItem>

    /**
     * Open, so a subclass can change which rows of the month's cells are kept. By default it uses
     * MonthGrid.filterRows.
     */
    open fun filterCells(month: Int, cells: List<CalCell>, dateKeys: List<String>): List<CalCell> = MonthGrid.filterRows(month, cells, dateKeys)

    /** Now, the moment against which notes' reminders are judged. */
    fun getCurrentCalendar(): java.util.Calendar = java.util.Calendar.getInstance()
    /**
     * Both give a new Calendar set to now on every call, so a caller may change it freely.
     */
    fun currentCalendar() = getCurrentCalendar()

    /** A day's almanac record, from the cache of computed years. */
    fun lunar(context: android.content.Context, day: java.util.Calendar): Any? =
        app.calendar.ui2.LocaleHelper.getLunarForDate(context, day)

    /** The account's calendar settings, and again each time they change. */
    abstract fun getAccountSettingsFlow(): kotlinx.coroutines.flow.Flow<AccountSettings>

    /** A month (1..12) of the device's calendar data, as the month builders take it; null without data. */
    abstract suspend fun getCalMonth(year: Int, month: Int): com.velrobex.calendardatamodel.model.CalMonth?

    /**
     * The month grid with the month's title and week-number labels, from the settings of the moment,
     * the device calendars' colours, the month's notes (again each time notes are saved) and the
     * device calendars' events of the month.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun getMonthlyArrangedCalCellWithWeekNumberLabel(year: Int, month: Int): kotlinx.coroutines.flow.Flow<DataResult<Triple<String, List<*>, Any?>>> {
        // flatMapLatest drops the previous month bundle when the settings change. The keys are
        // then rebuilt from the new first day of week and style. buildMonthCells takes a 0-based
        // month, so March (3) is passed as 2.
        val bundles = getAccountSettingsFlow().flatMapLatest { settings ->
            val keys = buildMonthCells(year, month - 1, settings.calendarFirstDayOfWeek, settings.calendarStyle == 2)
            // getCalMonth is wrapped in a one-shot flow so that combine can pair it with the
            // colour map. It runs again for every new settings value, and the casts only adapt the
            // types.
            combine(dataSource.accountColorMap as kotlinx.coroutines.flow.Flow<Any?>, flow { emit(getCalMonth(year, month)) },
                MonthMapCombiner(settings, keys, null) as suspend (Any?, Any?) -> util.Quadruple<Map<String, Any>, CalMonth?, AccountSettings, List<String>>)
        }
        // The year and month StateFlows never change, so only new notes make this flow emit.
        val notes = getCalendarNotesFlow(MutableStateFlow(year), MutableStateFlow(month))
        // combine emits only after bundles, notes and eventListHash have each emitted once. The
        // hash's value is ignored and only triggers a rebuild, which then reads monthEvents
        // afresh. onStart puts LOADING ahead of everything.
        return combine(bundles, notes, dataSource.eventListHash) { bundle, notesMap, _ ->
            MonthCellsBuilder2(month, year, this@AccountApi)(bundle, notesMap, monthEvents(year, month))
        }.onStart { emit(DataResult(ResultStatus.LOADING, null, null)) }
    }

    /**
     * The device calendars' events of a month (1..12) by the day key (yyyyMMdd) of their start: of the
     * events that the calendar data source last fetched from the chosen accounts (again when its hash changes).
     */
    @Suppress("UNCHECKED_CAST")
    private fun monthEvents(year: Int, month: Int): Map<String, List<NcCalendarEvent>> {
        // Only the latest fetched list counts. No history gives no events.
        val events = (dataSource.eventListHistory.lastOrNull() as List<NcCalendarEvent>?).orEmpty()
        // One Calendar is reused for every event. Start times are read in the default time zone.
        val day = Calendar.getInstance()
        // Calendar.MONTH is 0-based, hence the +1. The filter keeps only keys whose first six
        // characters (yyyyMM) match the month, so month 3 keeps keys whose yyyyMM ends in 03. An
        // event is grouped under its start day only.
        return events.groupBy { day.timeInMillis = it.getStartDate(); MonthGrid.dateKey(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH]) }
            .filterKeys { it.startsWith(MonthGrid.dateKey(year, month, 1).take(6)) }
    }

    /** A month's days by its "yyyyMM" key from the tables, reloading them once when the month is missing. */
    abstract suspend fun loadMonthCalendar(key: String?): com.velrobex.calendardatamodel.model.CalMonth?
    suspend fun fetchMonth(key: Any?) = loadMonthCalendar(key?.toString())

    /** The days of the month (1..12) of the year shown, again each time either or the data changes. */
    abstract fun getCalendarDaysFlow(year: kotlinx.coroutines.flow.StateFlow<Int>, month: kotlinx.coroutines.flow.StateFlow<Int>): kotlinx.coroutines.flow.Flow<List<CalCell>>
    /** That month's notes by day key (yyyyMMdd), again each time notes are saved. */
    abstract fun getCalendarNotesFlow(year: kotlinx.coroutines.flow.StateFlow<Int>, month: kotlinx.coroutines.flow.StateFlow<Int>): kotlinx.coroutines.flow.Flow<Map<String, CalendarNotes2>>
    /** A year's months from the tables, refreshed from the server first when [forceReload]; [regionKey] "" is the device's region. */
    abstract suspend fun getCalendarResults(year: Int, regionKey: String, forceReload: Boolean): kotlinx.coroutines.flow.Flow<DataResult<List<com.velrobex.calendardatamodel.model.CalMonth>>>

    abstract suspend fun loadMonthExtras(year: Int, month: Int, cellCount: Int): List<String>

    /** The month cells' sources (the date ids, the month labels): this manager under their names. */
    val calendarRepository: AccountApi get() = this
    /**
     * Both return this object, so the month cells reach the same manager under either name.
     */
    val labelRepository: AccountApi get() = this

    /** The language of the month titles, as the month cells name it. */
    fun getLanguage(): String = getLanguageCode()

    /** Today's date id (yyyyMMdd). */
    fun getDateIdFlow(): kotlinx.coroutines.flow.Flow<String> = kotlinx.coroutines.flow.flow {
        // Locale.ROOT keeps ASCII digits whatever the device locale. The flow emits once, so a
        // long-running collector keeps the date it first saw.
        emit(java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(java.util.Date()))
    }

    /** A month's (1..12) title in [language] from the calendar data, else the month and year in the app's locale. */
    suspend fun getMonthLabel(year: Int, month: Int, language: String): String? =
        getCalMonth(year, month)?.monthTitles?.firstOrNull { it.localeName == language }?.title
            ?: java.text.SimpleDateFormat("LLLL yyyy", (this as CalendarDataManager).getLocale())
                .format(java.util.Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.time)

    /** The language whose holiday names the long weekends show: the one of the month titles. */
    fun getLanguageCode(): String = localeName

    /** This year's long weekends of the device's region, in each language of the calendar data. */
    abstract suspend fun getLongWeekend(): com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData

    /** The Chinese zodiac animals of the lunar years that a month's (1..12) days fall in. */
    abstract suspend fun withChineseZodiacMonth(year: Int, month: Int): com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth?

    fun buildMonthCells(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean): ArrayList<String> =
        MonthGrid.keys(year, month0, firstDayOfWeek, onlyMonthWeeks)
    /**
     * Same as buildMonthCells. month0 is 0-based, unlike the 1..12 months elsewhere in this class.
     */
    fun buildMonthDays(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean) =
        buildMonthCells(year, month0, firstDayOfWeek, onlyMonthWeeks)

    // Settings

    /** The airports last picked in the flight search. */
    @JvmField val airportStore: AirportStore = AirportStore(context)

    /** Where the interactive calendar's pages come from (app.events.getEvents): this data manager. */
    @JvmField val eventSource: AccountApi = this

    /**
     * The savers and loaders are cast unchecked to suspend lambdas, which is what this suppression
     * covers.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /** The airports whose code, name or city holds [query]. */
        @JvmStatic
        suspend fun fetchAirport(api: AccountApi, query: String?): List<Airport> =
            (api as CalendarDataManager).fetchAirport(query.orEmpty())

        /** Keeps the picked airports (outbound, inbound) as the last selected ones; a null one stays as it was. */
        @JvmStatic
        suspend fun saveAirport(api: AccountApi, airports: Pair<Airport?, Airport?>?) = withContext(Dispatchers.IO) {
            // The outbound airport is saved before the inbound one, one after the other within the
            // IO context.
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
            // Outbound loads first, then inbound, both within the IO context.
            Pair(
                (OutboundAirportLoader(api, null) as suspend CoroutineScope.() -> Airport?)(this),
                (InboundAirportLoader(api, null) as suspend CoroutineScope.() -> Airport?)(this),
            )
        }
    }

    // Account

    /** The account settings last uploaded or downloaded, else the defaults. */
    abstract fun getAccountSettings(): AccountSettings

    /** Uploads [accountSettings] as the signed-in account's settings. */
    abstract suspend fun updateAccountSettings(accountSettings: AccountSettings): com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse

    /** The signed-in account's settings from the server (kept as the stored ones); [fallback], else the stored ones, when they can't be had. */
    abstract suspend fun loadSettings(fallback: AccountSettings?): AccountSettings

    // The first run's onboarding

    /** Whether ads may be requested: the user consented or no consent is needed. */
    abstract suspend fun checkAdsConsent(): Boolean

    /** Whether the calendar data was synchronised with the server at least once. */
    abstract val isSynchronizedFlow: kotlinx.coroutines.flow.Flow<Boolean>

    /** Whether the signed-in account's session is held (true while nobody is signed in). */
    abstract val isAccessTokenValidFlow: kotlinx.coroutines.flow.Flow<Boolean>

    /** Waits as long as the onboarding waits before going on. */
    abstract suspend fun awaitTimeout()

    /** True on a new installation's first runs: this version is the first installed and nothing was synchronised yet. */
    abstract fun isNewInstallation(): Boolean

    // What follows a sign-in (LoginSuccessHandler)

    /** Where the sign-in keeps its token: in this context's device-protected storage (app.session.SessionManager reads it). */
    val authPreferences: AccountApi get() = this

    /** The client of the app's server; it sends the session's token. */
    abstract val apiClient: api.DefaultApiClient

    /** Keeps [profile] as the signed-in user's. */
    abstract suspend fun saveProfile(profile: UserProfile)

    /** The ads preferences, whose ads-free flag a sign-in sets from the profile. */
    val adsManager: AdsPreferences get() = settingsStore

    /** The account signed in again: an install that was to sign in again (its device id changed) no longer is. */
    suspend fun onLoggedIn() {
        // Throws ClassCastException when this manager is not a CalendarDataManager.
        val manager = this as CalendarDataManager
        // Writes only when a record exists and has forceLoggedOut set. Otherwise nothing is
        // stored.
        manager.getInstallationRecord()?.takeIf { it.forceLoggedOut }?.let { manager.updateInstallationRecord(it.copy(forceLoggedOut = false)) }
    }

    /** The notes and birthdays synced with the account (NotesSyncTask). */
    suspend fun syncAfterLogin() = NotesSyncTask(this).run()
}
