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
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import java.util.Date
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/** The app's calendar data: holidays, notes, birthdays, settings and their versions. */
interface CalendarDataManager : AccountApi, CalendarRepository, DataManager {
    /** The application context. */
    override val context: android.content.Context

    /** Whether ads are shown, as the ads settings say. */
    val shouldShowAdsFlow: Flow<app.ads.ShouldShowAds>

    /** This install's record, or null before the first start-up wrote it. */
    suspend fun getInstallationRecord(): InstallationRecord?

    /** True when this version of the app hasn't completed a start-up yet (a first run or an update). */
    fun needsUpdate(): Boolean

    /** The calendar data version stored for a year; null while none is. */
    fun getVersionFlow(year: Int): Flow<CalendarVersion?>

    /** Records this install if it has no record yet. */
    suspend fun prepareStartup()

    /** Takes the bundled calendar data version for this year and marks this app version's start-up done. */
    suspend fun completeStartup()

    /** The store of the app's settings. */
    fun getNoteDao(): NoteDao

    /** Saves the app's language code. */
    suspend fun saveLanguage(languageCode: String)

    /** Shows the app's texts in the locale from now on. */
    fun applyLocale(locale: Locale)

    // What the background workers (com.velrobex.yunocalendar.job) use.

    /** The signed-in user, or null when nobody is signed in. */
    val user: UserProfile?
    val adsPreferences: AdsPreferences

    /** Whether the user's profile was last downloaded more than a day ago. */
    fun isProfileCacheExpired(): Boolean
    /** Whether the account has a session with which its profile can be downloaded. */
    fun shouldDownloadProfile(): Boolean
    /** Downloads the user's profile from the server and keeps it. */
    suspend fun saveUserProfile()
    fun isAccountSettingsBackupRequired(): Boolean
    fun setIsAccountSettingsBackupRequired(required: Boolean)
    fun getAccountSettingsLastUploadTime(): Long
    fun setAccountSettingsLastUploadTime(time: Long)
    /** The account settings last uploaded or downloaded, else the defaults. */
    override fun getAccountSettings(): AccountSettings
    suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse
    /** The server's calendar data version when it is newer than the device's, else "". */
    suspend fun checkForNewDataVersion(forceCheck: Boolean): String
    suspend fun downloadCalendarData(version: String)
    fun isGeneralTopicSubscribed(): Boolean
    fun setGeneralTopicSubscribed(subscribed: Boolean)
    /** The reminder push topic that the app is subscribed to, "" when none. */
    fun syncReminderFlow(): String
    fun updatePushNotificationTopic(topic: String)
    fun updatePrevPushNotificationTopic(topic: String)
    fun updateAdsProbability(adsProbabilityRemoteConfig: Long)
    fun updateMinTimeBetweenAds(minTimeBetweenAdsLong: Long)
    fun updateMinSessionDurationToShowInterstitialAds(minSessionDurationToShowInterstitialAdsLong: Long)
    fun getReminderSettings(): ReminderSettingsPreferences
    fun getLocale(): Locale
    fun languageTag(): String
    fun getRegion(): Region
    /** Whether holidays this many days ahead are reminded of. */
    fun shouldRemindHoliday(daysAhead: Int): Flow<Boolean>
    fun shouldRemindNote(daysAhead: Int): Flow<Boolean>
    fun shouldRemindBirthday(daysAhead: Int): Flow<Boolean>
    /** The calendar data's day this many days from today, or null while no data is loaded. */
    fun cellAt(daysAhead: Int): CalCell?
    fun notesOn(day: Calendar): CalendarNotes2
    fun birthdaysOn(day: Calendar): List<Birthday>?
    /** When the calendar data version was last checked, 0 when never. */
    fun getLastVersionCheck(): Long
    fun isCalendarDataVersionCheckNeeded(): Boolean
    /** Downloads the server's calendar data when it is newer; its version, or null when none is. */
    suspend fun downloadVersion(): String?
    fun hasLocalCalendarData(): Boolean
    fun loadLocalCalendarData()
    fun loadBundledCalendarData()
    /** Keeps the loaded calendar data as the device's local copy. */
    fun refreshCalendarData()
    fun updateVersion(version: String)

    // Server: the calls to the app's server that callers make on the data manager.

    val apiClient: DefaultApiClient
    /** Signs in; the result's data is the LoginApiResponse, or its exception the failure. */
    suspend fun login(email: String, password: String): DataResult
    suspend fun loginWithThirdParty(email: String, idToken: String): DataResult
    suspend fun register(name: String, email: String, password: String, birthDate: Date?): ApiResponse
    suspend fun sendVerificationEmail(email: String): ApiResponse
    /** A message when [email] already has an account, else none. */
    suspend fun isEmailExisted(email: String = user?.email.orEmpty()): ApiResponse
    suspend fun getUserProfile(): GetUserProfileApiResponse
    suspend fun fetchUserProfile(): GetUserProfileApiResponse
    suspend fun updateProfile(profile: UpdateUserProfile): GetUserProfileApiResponse
    suspend fun deleteAccount(request: DeleteAccountRequest): ApiResponse
    suspend fun fetchAccountSettings(): AccountSettings
    suspend fun uploadPushNotificationToken(pushToken: String): ApiResponse
    suspend fun uploadOrderId(orderId: String): ApiResponse
    suspend fun fetchAirport(query: String): List<Airport>
    suspend fun fetchMoreInfo(): MoreInfoResult
    suspend fun getLongWeekend(): LongWeekendLocalisedData
    /** The discover feed; its data is (featured groups, featured items, all items). */
    suspend fun loadDiscoveries(forceRefresh: Boolean): DataResult

    // Account: the account screens' names for the members above.

    override suspend fun updateAccountSettings(accountSettings: AccountSettings): ApiResponse = uploadAccountSettings(accountSettings)
    fun getUserSetting(): AccountSettings = getAccountSettings()
    /** The signed-in account's id: its email, "" when nobody is signed in. */
    fun getUserId(): String = user?.email.orEmpty()
    val iprofileCallLogRepository: CalendarDataManager get() = this
    /** The device's own tables (notes, birthdays), which deleteCurrentDatabase wipes. */
    val database: CalendarDataManager get() = this
    fun clearLocalTables()
    /** Replaces the cached profile; null clears it. */
    fun setUserProfileModel(profile: UserProfile?)
    /** Keeps the account's state (1 reset, 2 reset after sync) and ends the session. */
    fun setCurrentState(state: Int)
    val accountApi: CalendarDataManager get() = this
    val userProfile: UserProfile? get() = user
    /** Keeps the account's status change (1 reset, 2 reset after sync); null keeps the status. */
    suspend fun refreshAccount(appUserStatusChange: Int? = null)
    /** The drawer is to draw the signed-out header: the cached profile goes. */
    suspend fun refreshDrawer() = setUserProfileModel(null)
    suspend fun updateInstallationRecord(record: InstallationRecord)
    /** Asks for the general push topic again: the topic worker that runs next subscribes to it. */
    fun subscribeToTopic() = setGeneralTopicSubscribed(false)
}
