package app.calendar

import app.ads.AdsPreferences
import api.DefaultApiClient
import app.calendar.settings.NoteDao
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import java.util.Date
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import com.velrobex.yunocalendar.job.schedule
import com.velrobex.yunocalendar.job.uniqueWorkName
import app.calendar.settings.CalendarSettingsController
import app.reminders.ReminderStore
import com.velrobex.yunocalendar.MyApplication

/** The app's calendar data: holidays, notes, birthdays, settings and their versions. */
abstract class CalendarDataManager(context: android.content.Context, settingsStore: AdsPreferences) :
    AccountApi(context, settingsStore), CalendarRepository, DataManager {
    /** This install's record, or null before the first start-up wrote it. */
    abstract suspend fun getInstallationRecord(): InstallationRecord?

    /** True when this version of the app hasn't completed a start-up yet (a first run or an update). */
    abstract fun needsUpdate(): Boolean

    /** The calendar data version stored for a year; null while none is. */
    abstract fun getVersionFlow(year: Int): Flow<CalendarVersion?>

    /** Records this install if it has no record yet. */
    abstract suspend fun prepareStartup()

    /** Takes the bundled calendar data version for this year and marks this app version's start-up done. */
    abstract suspend fun completeStartup()

    /** The store of the app's settings. */
    abstract fun getNoteDao(): NoteDao

    /** Saves the app's language code. */
    abstract suspend fun saveLanguage(languageCode: String)

    /** Shows the app's texts in the locale from now on. */
    abstract fun applyLocale(locale: Locale)

    // What the background workers (com.velrobex.yunocalendar.job) use.

    /** The signed-in user, or null when nobody is signed in. */
    abstract val user: UserProfile?
    abstract val adsPreferences: AdsPreferences

    /** Whether the user's profile was last downloaded more than a day ago. */
    abstract fun isProfileCacheExpired(): Boolean
    /** Whether the account has a session with which its profile can be downloaded. */
    abstract fun shouldDownloadProfile(): Boolean
    /** Downloads the user's profile from the server and keeps it. */
    abstract suspend fun saveUserProfile()
    /**
     * Set by a settings change, cleared once arrangeResponse's upload returns.
     */
    abstract fun isAccountSettingsBackupRequired(): Boolean
    abstract fun setIsAccountSettingsBackupRequired(required: Boolean)
    /**
     * Milliseconds since the epoch, 0 when never uploaded.
     */
    abstract fun getAccountSettingsLastUploadTime(): Long
    abstract fun setAccountSettingsLastUploadTime(time: Long)
    /** The account settings last uploaded or downloaded, else the defaults. */
    abstract override fun getAccountSettings(): AccountSettings
    /** The account settings, again on each change (AccountApi's getAccountSettingsFlow). */
    abstract fun accountSettingsFlow(): Flow<AccountSettings>
    abstract suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse
    /** The server's calendar data version when it is newer than the device's, else "". */
    abstract suspend fun checkForNewDataVersion(forceCheck: Boolean): String
    /**
     * Downloads that version, uses it at once, writes it to the tables and records it as taken.
     */
    abstract suspend fun downloadCalendarData(version: String)
    abstract fun isGeneralTopicSubscribed(): Boolean
    abstract fun setGeneralTopicSubscribed(subscribed: Boolean)
    /** The reminder push topic that the app is subscribed to, "" when none. */
    abstract fun syncReminderFlow(): String
    abstract fun updatePushNotificationTopic(topic: String)
    abstract fun updatePrevPushNotificationTopic(topic: String)
    /** The reminder topic subscribed to before this start: the current one ([syncReminderFlow]). */
    fun getPreviousReminderSubscriptionTopic(): String = syncReminderFlow()
    /** The topic an earlier version kept as the one to leave ("" once the topic worker moved it). */
    abstract fun getPreviousReminderSubscriptionTopicLegacy(): String
    /**
     * Stored as given, without checking the range.
     */
    abstract fun updateAdsProbability(adsProbabilityRemoteConfig: Long)
    abstract fun updateMinTimeBetweenAds(minTimeBetweenAdsLong: Long)
    abstract fun updateMinSessionDurationToShowInterstitialAds(minSessionDurationToShowInterstitialAdsLong: Long)
    abstract override fun getReminderSettings(): ReminderSettingsPreferences
    abstract override fun getLocale(): Locale
    /** [getLocale] as the account screen reads it. */
    @get:JvmName("locale")
    val locale: Locale get() = getLocale()
    abstract fun languageTag(): String
    abstract fun getRegion(): Region
    /** Whether holidays this many days ahead are reminded of. */
    abstract fun shouldRemindHoliday(daysAhead: Int): Flow<Boolean>
    abstract fun shouldRemindNote(daysAhead: Int): Flow<Boolean>
    abstract fun shouldRemindBirthday(daysAhead: Int): Flow<Boolean>
    /** The calendar data's day this many days from today, or null while no data is loaded. */
    abstract fun cellAt(daysAhead: Int): CalCell?
    abstract fun notesOn(day: Calendar): CalendarNotes2
    /**
     * The implementation returns a list, empty when no birthday falls on the day.
     */
    abstract fun birthdaysOn(day: Calendar): List<Birthday>?
    /** When the calendar data version was last checked, 0 when never. */
    abstract fun getLastVersionCheck(): Long
    /** The settings' calendar data row: when versions were last compared, the server's and the device's. */
    abstract fun getCalendarDataLabelEvent(): app.main.CalendarDataLabelEvent?
    abstract fun isCalendarDataVersionCheckNeeded(): Boolean
    /** Downloads the server's calendar data when it is newer; its version, or null when none is. */
    abstract suspend fun downloadVersion(): String?
    abstract fun hasLocalCalendarData(): Boolean
    abstract fun loadLocalCalendarData()
    abstract fun loadBundledCalendarData()
    /** Keeps the loaded calendar data as the device's local copy. */
    abstract fun refreshCalendarData()
    /**
     * Records the version as taken and stores now as the last check time.
     */
    abstract fun updateVersion(version: String)

    // Server: the calls to the app's server that callers make on the data manager.

    /** Signs in; the result's data is the LoginApiResponse, or its exception the failure. */
    abstract suspend fun login(email: String, password: String): DataResult<LoginApiResponse>
    /**
     * The idToken comes from the third-party sign-in and goes to the server with the email.
     */
    abstract suspend fun loginWithThirdParty(email: String, idToken: String): DataResult<LoginApiResponse>
    abstract suspend fun register(name: String, email: String, password: String, birthDate: Date?): ApiResponse
    abstract suspend fun sendVerificationEmail(email: String): ApiResponse
    /** A message when [email] already has an account, else none. */
    abstract suspend fun isEmailExisted(email: String = user?.email.orEmpty()): ApiResponse
    abstract suspend fun getUserProfile(): GetUserProfileApiResponse
    /**
     * Same call and result as getUserProfile.
     */
    abstract suspend fun fetchUserProfile(): GetUserProfileApiResponse
    /**
     * The session here ends once the server has replied.
     */
    abstract suspend fun deleteAccount(request: DeleteAccountRequest): ApiResponse
    abstract suspend fun fetchAccountSettings(): AccountSettings
    abstract suspend fun uploadPushNotificationToken(pushToken: String): ApiResponse
    abstract suspend fun uploadOrderId(orderId: String): ApiResponse
    abstract suspend fun fetchAirport(query: String): List<Airport>
    abstract suspend fun fetchMoreInfo(): MoreInfoResult
    abstract override suspend fun getLongWeekend(): LongWeekendLocalisedData
    /** The discover feed; its data is (featured groups, featured items, all items). */
    abstract suspend fun loadDiscoveries(forceRefresh: Boolean): DataResult<Discoveries>
    suspend fun getDiscoverContent(forceRefresh: Boolean): DataResult<Discoveries> = loadDiscoveries(forceRefresh)

    /** The country whose holidays and discover feed are shown (the region's key). */
    fun getCountryCode(): String = getRegion().regionKey

    // Notes

    /** The day's notes, again each time notes are saved. */
    abstract fun calendarNotesFlow(day: Calendar): Flow<CalendarNotes2>

    // What the main screen (app.calendar.coroutines) reads.

    /** The locale that the app's texts are shown in. */
    fun currentLocale(): Locale = getLocale()
    /** The language code of [currentLocale]. */
    fun currentLanguage(): String = getLocale().language
    /**
     * Has CheckCalendarDataVersionWorker check the server's calendar data version and download newer
     * data, and waits until it ends ([source]: who asked, 1 the settings); a failed check throws.
     */
    suspend fun syncCalendar(source: Int) {
        val workManager = androidx.work.WorkManager.getInstance(context)
        val name = com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker.uniqueWorkName
        // Scheduled under the same unique name that the loop reads the state of.
        com.velrobex.yunocalendar.job.CheckCalendarDataVersionWorker.schedule(context)
        while (true) {
            // getWorkInfosForUniqueWork returns a future, and get() blocks this thread until the
            // list is read. An empty list means no work is known under the name, so there is
            // nothing to wait for.
            val state = workManager.getWorkInfosForUniqueWork(name).get().firstOrNull()?.state ?: return
            if (state == androidx.work.WorkInfo.State.FAILED) throw com.velrobex.yunocalendar.revamp.data.remote.model.ServerConnectionException(context)
            // Only FAILED throws. SUCCEEDED and CANCELLED are also finished states, and both
            // return normally.
            if (state.isFinished) return
            // Polls every 50 ms. The delay keeps the coroutine cancellable between reads.
            kotlinx.coroutines.delay(50)
        }
    }
    /** Loads the device's calendar data again, so the screens show what was downloaded. */
    fun reloadData(unused: Any?) = loadLocalCalendarData()
    /** The calendar data's days of a month (1-12) of a year, as the data now loaded holds them. */
    abstract fun getMonthlyCalCells(month: Int, year: Int = Calendar.getInstance()[Calendar.YEAR]): Flow<List<CalCell>>
    /** The twelve months of [year] with their days (the holidays kept in the chosen region), again each time the calendar data changes (the years tab). */
    abstract fun loadYear(year: Int): Flow<List<com.velrobex.calendardatamodel.model.CalMonth>>

    // Calendar

    /** One rule for both names: the header row and the week rows that hold the month. */
    override fun filterCells(month: Int, cells: List<CalCell>, dateKeys: List<String>): List<CalCell> =
        MonthGrid.filterRows(month, cells, dateKeys)


    // Settings

    /** The calendar display settings (first day of week, labels, icons, home sections). */
    abstract val settingsController: CalendarSettingsController
    /** The reminder hours offered and the one picked. */
    abstract val reminderStore: ReminderStore

    /** Whether the home page's cards are enabled. */
    abstract val enabledFlow: kotlinx.coroutines.flow.MutableStateFlow<Boolean>

    /** The signed-in user's profile, null when nobody is signed in; and whether someone is. */
    abstract val userFlow: Flow<UserProfile?>
    abstract val signedInFlow: Flow<Boolean>
    /** Whether the notes and birthdays have been synced (cloud sync is off: the stored time). */
    abstract fun observeSyncEnabled(): Flow<Boolean>

    /** Whether the home page shows all years' cards (null until chosen): the card list's reset reads it. */
    abstract val yearFilter: YearFilter
    /** The picked reminder hour's label, "" when the pick is none of the options. */
    abstract suspend fun loadReminderLabel(): String
    /** The reminder hour in the locale's time format. */
    abstract suspend fun loadFallbackReminderLabel(): String

    /**
     * Neither key nor value is stored here. The call only marks the settings as needing an upload.
     */
    companion object {
        /** A setting changed (SettingsSync.put): the account settings are to be uploaded again, by the upload worker. */
        @JvmStatic
        fun put(context: android.content.Context, key: String, value: String) {
            (context.applicationContext as MyApplication).generatedComponent().calendarDataManagerProvider.get()
                .setIsAccountSettingsBackupRequired(true)
            // The flag is set before the worker is scheduled, so the worker finds the upload
            // required.
            com.velrobex.yunocalendar.job.CheckAndUploadAccountSettingsWorker.schedule(context)
        }
    }

    // Account: the account screens' names for the members above.

    override suspend fun updateAccountSettings(accountSettings: AccountSettings): ApiResponse = uploadAccountSettings(accountSettings)
    fun getUserSetting(): AccountSettings = getAccountSettings()
    /** The account settings (the calendar's first day of week among them), as [getAccountSettings]. */
    fun fetchSettings(): AccountSettings = getAccountSettings()
    /** The signed-in account's id: its email, "" when nobody is signed in. */
    fun getUserId(): String = user?.email.orEmpty()
    /**
     * The manager itself, under the name its callers use.
     */
    val iprofileCallLogRepository: CalendarDataManager get() = this
    /**
     * Clears the notes and birthday tables. Calendar data and settings stay.
     */
    abstract fun clearLocalTables()
    /** Replaces the cached profile; null clears it. */
    abstract fun setUserProfileModel(profile: UserProfile?)
    /** Keeps the account's state (1 reset, 2 reset after sync) and ends the session. */
    abstract fun setCurrentState(state: Int)
    val accountApi: CalendarDataManager get() = this
    /**
     * Writes go through setUserProfileModel, so assigning null clears the cached profile.
     */
    override var userProfile: UserProfile? get() = user
        set(value) = setUserProfileModel(value)
    /** The drawer is to draw the signed-out header: the cached profile goes. */
    suspend fun refreshDrawer() = setUserProfileModel(null)
    /**
     * Overwrites the stored first version, device id and forced-logout flag.
     */
    abstract suspend fun updateInstallationRecord(record: InstallationRecord)
    /** Asks for the general push topic again: the topic worker that runs next subscribes to it. */
    fun subscribeToTopic() = setGeneralTopicSubscribed(false)
}
