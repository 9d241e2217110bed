package app.calendar

import app.ads.AdsPreferences
import app.calendar.settings.NoteDao
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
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
    fun getAccountSettings(): AccountSettings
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
    /** Asks the server for the current calendar data version. */
    suspend fun downloadVersion(): String?
    fun hasLocalCalendarData(): Boolean
    fun loadLocalCalendarData()
    fun loadBundledCalendarData()
    /** Keeps the loaded calendar data as the device's local copy. */
    fun refreshCalendarData()
    fun updateVersion(version: String)

    // Calendar

    /** One rule for both names: the header row and the week rows that hold the month. */
    override fun filterCells(month: Int, cells: List<CalCell>, dateKeys: List<String>): List<CalCell> =
        MonthGrid.filterRows(month, cells, dateKeys)
}
