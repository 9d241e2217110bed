/*
 * Implements the calendar data manager on top of this device's storage and the app's server.
 * Flags, topics and versions live in one shared-preferences file, display settings and language in
 * DataStore files, and calendar days, notes and birthdays in Room tables, with the loaded calendar
 * data also held in memory in calendarData. The counters versions, notesSaved and
 * accountSettingsChanges are state flows that other flows map over, so bumping one makes every
 * collector read the tables again. Server calls go through a lazily built DefaultApiClient whose
 * token is set on sign-in and cleared with the session. Start-up calls prepareStartup before
 * completeStartup, and a download first swaps the in-memory data, then writes the tables, then
 * records the version.
 */
package app.calendar

import kotlinx.coroutines.launch
import holiday.inRegion
import android.content.Context
import android.content.res.Configuration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.ads.AdsPreferences
import app.calendar.settings.NoteDao
import app.calendar.settings.CalendarSettingsController
import app.calendar.settings.CALENDAR_DAY_OF_WEEK_BG_THEME_KEY
import app.calendar.settings.CALENDAR_FIRST_DAY_OF_WEEK_KEY
import app.calendar.settings.CALENDAR_STYLE_KEY
import app.calendar.settings.ENABLE_BIRTHDAY_ICON_KEY
import app.calendar.settings.ENABLE_CAL_FEST_IMAGE_KEY
import app.calendar.settings.ENABLE_CAL_HORSE_RACE_ICON_KEY
import app.calendar.settings.ENABLE_CAL_MOON_PHASE_ICON_KEY
import app.calendar.settings.ENABLE_CAL_SCH_HOL_HIGHLIGHT_KEY
import app.calendar.settings.ENABLE_CHINESE_DATE_LABEL_KEY
import app.calendar.settings.ENABLE_HIJRI_DATE_LABEL_KEY
import app.calendar.settings.ENABLE_HINDI_DATE_LABEL_KEY
import app.calendar.settings.ENABLE_JAWA_DATE_LABEL_KEY
import app.calendar.settings.ENABLE_KOREAN_DATE_LABEL_KEY
import app.calendar.settings.ENABLE_NOTE_ICON_KEY
import app.calendar.settings.ENABLE_PERSONAL_EVENT_ICON_KEY
import app.calendar.settings.ENABLE_TAMIL_DATE_LABEL_KEY
import app.reminders.ReminderStore
import java.text.DateFormat
import app.calendar.ui2.LocaleHelper
import app.calendar.version.AppDatabase
import app.calendar.version.CalendarVersionInserter
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.prefs.model.ReminderSettingsPreferences
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import api.DefaultApiClient
import com.google.gson.Gson
import com.velrobex.yunocalendar.revamp.data.remote.model.Airport
import com.velrobex.yunocalendar.revamp.data.remote.model.UpdateUserProfile
import com.velrobex.yunocalendar.revamp.data.remote.model.deleteaccount.DeleteAccountRequest
import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.user.GetUserProfileApiResponse
import com.velrobex.yunocalendar.revamp.data.model.MoreInfoResult
import com.velrobex.yunocalendar.revamp.data.remote.model.DiscoverFeed
import com.velrobex.calendardatamodel.model.longweekend.LongWeekendLocalisedData
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiacMonth
import common.RegionUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.io.File
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import android.net.ConnectivityManager
import app.ads.ShouldShowAds
import app.session.SessionManager
import alarm.BirthdayAlarms
import android.net.Uri
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.BirthdayDao
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import app.calendar.settings.ProfileRefreshPolicy
import app.calendar.settings.CalendarDataSource
import datastore.SharedPreferencesDataStore
import com.velrobex.yunocalendar.job.SaveCalendarDataToDbWorker

/** The calendar data kept on this device. */
class CalendarDataManagerImpl(
    context: Context,
    override val adsPreferences: AdsPreferences,
) : CalendarDataManager(context, adsPreferences) {
    /**
     * Two DataStore files back the settings; the language lives in primaryStore. The also block
     * hands this manager to the store as its notes, so it escapes before the rest of the
     * constructor has run.
     */
    private val noteDao = NoteDao(
        PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/settings.preferences_pb") },
        PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/settings2.preferences_pb") },
    ).also { it.notes = this }
    /**
     * A change counter rather than data: insertVersion and refresh bump it, and getVersionFlow and
     * getMonthlyCalCells map over it, so each bump makes them read again.
     */
    private val versions = MutableStateFlow(0)

    /**
     * Read from the package manager on each access, so it always matches the installed build.
     */
    private val appVersionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    /**
     * Returns null until prepareStartup or updateInstallationRecord has written FIRST_VERSION; the
     * device id and the forced-logout flag fall back to null and false.
     */
    override suspend fun getInstallationRecord(): InstallationRecord? = withContext(Dispatchers.IO) {
        if (settings.contains(FIRST_VERSION)) InstallationRecord(settings.getInt(FIRST_VERSION, 0), settings.getString("installation_device_id", null), settings.getBoolean("installation_force_logged_out", false)) else null
    }

    /**
     * The -1 default makes a missing key differ from the running build's code, so a fresh install
     * counts as needing an update.
     */
    override fun needsUpdate(): Boolean = settings.getInt(STARTED_VERSION, -1) != appVersionCode

    /** The calendar data version taken last, from the version table that the version check reads too. */
    override fun getVersionFlow(year: Int): Flow<CalendarVersion?> = versions.asStateFlow().map {
        // The year only labels the result. Each bump of versions reads the latest row of the
        // version table again on the IO dispatcher, and an empty table emits null.
        withContext(Dispatchers.IO) { database.calendarDataVersionDao().getLatestVersion() }
            ?.let { version -> CalendarVersion(year, version.versionName) }
    }

    /** Records a calendar data version ("_v" and a number) as taken now. */
    private suspend fun insertVersion(versionName: String) {
        // The number is the name with "_v" stripped, so "_v12" gives 12, and a name that doesn't
        // parse gives 0.
        CalendarVersionInserter(this, versionName.removePrefix("_v").toIntOrNull() ?: 0, versionName)()
        // Re-emits getVersionFlow and getMonthlyCalCells so they show the version just recorded.
        versions.value++
    }

    /**
     * Only the first run's app version is ever kept, so later updates leave the original install
     * version in place. commit writes synchronously, which is why this runs on the IO dispatcher.
     */
    override suspend fun prepareStartup() = withContext(Dispatchers.IO) {
        if (!settings.contains(FIRST_VERSION)) {
            settings.edit().putInt(FIRST_VERSION, appVersionCode).commit()
        }
        // Gives the block a Unit result to match the declared return type.
        Unit
    }

    /**
     * The bundled version is recorded before STARTED_VERSION is written, so if recording throws,
     * needsUpdate stays true and the next start tries again.
     */
    override suspend fun completeStartup() = withContext(Dispatchers.IO) {
        insertVersion(context.getString(R.string.v_number))
        settings.edit().putInt(STARTED_VERSION, appVersionCode).commit()
        Unit
    }

    /**
     * The same instance is returned on every call; it is created once per manager.
     */
    override fun getNoteDao(): NoteDao = noteDao

    override suspend fun saveLanguage(languageCode: String) {
        // getLocale reads this key back, so the saved code takes effect on the next locale lookup.
        noteDao.primaryStore.edit { it[NoteDao.LANGUAGE] = languageCode }
    }

    /**
     * Sets the JVM default locale and also the resources' configuration, so Locale.getDefault and
     * the app's resource texts both switch.
     */
    override fun applyLocale(locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        // Works on a copy of the current configuration and hands it back through
        // updateConfiguration, rather than changing the live object in place.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * The keys that this class's start-up methods and installation record share in the settings
     * file.
     */
    private companion object {
        const val FIRST_VERSION = "installation_first_version"
        const val STARTED_VERSION = "startup_completed_version"
        /** How long the first run's onboarding waits before going on, in milliseconds. */
        const val ONBOARDING_TIMEOUT_MS = 10_000L
    }

    // What the background workers use: settings in shared preferences, calendar data in the app's
    // files; what the server holds comes through the Server section below.

    private val settings = context.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
    /**
     * A separate preferences file that holds only the reminder options read by getReminderSettings
     * and remindsDaysAhead.
     */
    private val reminderSettings = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
    /**
     * Only its bundled-asset read is used here; the device's copy comes from the Room tables.
     */
    private val calendarDataFiles = CalendarDataFiles(context)
    /**
     * Built on first use, so a manager that never touches tables never opens the database.
     */
    override val database by lazy { AppRoomDatabase(context) }
    /**
     * Wraps the same Room database and writes whole years and regions for saveCalendarData.
     */
    override val appDatabase by lazy { AppDatabase(database) }
    /**
     * Null until a local or bundled load succeeds. It is volatile because workers and flows on
     * other threads read it while downloads replace it.
     */
    @Volatile private var calendarData: CalendarData? = null

    /** Set by signing in; nobody is signed in until then. */
    override var user: UserProfile? by this::cachedUserProfile

    /**
     * Kept only in memory; setStatusMessage is the sole writer here.
     */
    @Volatile private var statusMessage: String? = null

    /** Ends the session (a sign-out, a reset, a deleted or ended account): its ad-free state ends with it. */
    override fun clearSession() {
        // The order is cached user, client token, stored session, then ads. Touching apiClient
        // here builds it if it doesn't exist yet, and the token it picks up is cleared at once.
        user = null
        useToken(apiClient, null)
        SessionManager.clearSession(context)
        // runBlocking holds the calling thread until updateAdsVisibility(false) returns.
        runBlocking { adsManager.updateAdsVisibility(false) }
    }

    override fun checkConnection(): Boolean {
        // No active network (a null activeNetworkInfo) counts as not connected.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    override fun setStatusMessage(message: String?) {
        statusMessage = message
    }

    /**
     * Each of these flags goes to the same settings file; apply writes to disk in the background,
     * but an immediate read already sees the new value.
     */
    override fun setFirstCompileAuth(value: Boolean) = settings.edit().putBoolean("first_compile_auth", value).apply()

    override fun setEndUserAuth(value: Boolean) = settings.edit().putBoolean("end_user_auth", value).apply()

    override fun setAuthRequired(value: Boolean) = settings.edit().putBoolean("auth_required", value).apply()

    override fun setNotificationPermissionGranted(value: Boolean) = settings.edit().putBoolean("notification_permission_granted", value).apply()

    override fun setExactAlarmAllowed(value: Boolean) = settings.edit().putBoolean("exact_alarm_allowed", value).apply()

    override fun setStatusCheckFailed(value: Boolean) = settings.edit().putBoolean("status_check_failed", value).apply()

    /**
     * Reloads from the tables, then bumps versions so month and version flows re-read what was
     * loaded.
     */
    override fun refresh() {
        loadLocalCalendarData()
        versions.value++
    }

    /** The "other" preferences: the profile's last sync, and the device calendars' query time and colours. */
    private val otherSharedPreferencesDataStore =
        SharedPreferencesDataStore(PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/profile_sync.preferences_pb") })

    /** The profile is saved through [profileRefreshPolicy], whose refresh rule this is. */
    private val profileRefreshPolicy = ProfileRefreshPolicy(
        SharedPreferencesDataStore(PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/user_profile.preferences_pb") }),
        otherSharedPreferencesDataStore,
    )

    /**
     * Created on first use with its own scope. The SupervisorJob keeps one failed child from
     * cancelling the others, and the refresh action starts as soon as the source is built.
     */
    override val dataSource by lazy {
        CalendarDataSource(context, gson, otherSharedPreferencesDataStore, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + Dispatchers.IO))
            // Its events are fetched into its event list on each query, as long as it lives.
            .also { it.externalScope.launch { CalendarRefreshAction(this@CalendarDataManagerImpl)() } }
    }

    /**
     * runBlocking makes this suspend check usable from plain callers, holding the calling thread
     * while the policy reads its store.
     */
    override fun isProfileCacheExpired(): Boolean = runBlocking { profileRefreshPolicy.isRefreshDue() }

    /**
     * Whether a session exists is decided by the token store in SessionManager, not by the cached
     * user.
     */
    override fun shouldDownloadProfile(): Boolean = SessionManager.hasSession(context)

    /**
     * Defaults to false, so nothing is uploaded until a setting change sets it.
     */
    override fun isAccountSettingsBackupRequired(): Boolean = settings.getBoolean("account_settings_backup_required", false)

    override fun setIsAccountSettingsBackupRequired(required: Boolean) {
        settings.edit().putBoolean("account_settings_backup_required", required).apply()
    }

    /**
     * 0 means never uploaded.
     */
    override fun getAccountSettingsLastUploadTime(): Long = settings.getLong("account_settings_upload_time", 0L)

    override fun setAccountSettingsLastUploadTime(time: Long) {
        settings.edit().putLong("account_settings_upload_time", time).apply()
    }

    /**
     * 0 means never synced; isSynchronizedFlow and isNewInstallation both test for it.
     */
    override fun getLastSyncTime(): Long = settings.getLong("last_sync_time", 0L)

    /**
     * Needs a loaded interstitial and the helper's permission for this context; either missing
     * gives false.
     */
    override fun isInterstitialReady(): Boolean =
        app.ads.AdsConsentManager.getInstance(context).adsUiHelper.let { it.interstitialAd != null && it.interstitialAllowed(context) }

    override fun setLastSyncTime(time: Long) {
        settings.edit().putLong("last_sync_time", time).apply()
    }

    /** Synced data stays fresh for a day. */
    override val cacheExpiry: Long get() = System.currentTimeMillis() - 24 * 60 * 60 * 1000L

    /**
     * Reads the same preference as getLastSyncTime, only off the main thread.
     */
    override suspend fun fetchLastSyncTimestamp(): Long = withContext(Dispatchers.IO) { getLastSyncTime() }

    /**
     * Suspends until the lambda resumes the continuation it is given; that value is the result,
     * and cancelling the caller cancels the wait.
     */
    override suspend fun checkAdsConsent(): Boolean = kotlinx.coroutines.suspendCancellableCoroutine { ui.compose.SwitchLambda(25, consent.ConsentHelperImpl(), it).invoke() }

    /**
     * Cold flow: it emits once per collection, with the value at that moment, and doesn't follow
     * later changes.
     */
    override val isSynchronizedFlow: Flow<Boolean> get() = flow { emit(getLastSyncTime() != 0L) }

    /**
     * Valid when nobody is signed in, or when a signed-in user still has a stored session.
     */
    override val isAccessTokenValidFlow: Flow<Boolean> get() = flow { emit(user == null || SessionManager.hasSession(context)) }

    /**
     * Just waits ONBOARDING_TIMEOUT_MS, 10 seconds; cancelling the caller ends the wait early.
     */
    override suspend fun awaitTimeout() = kotlinx.coroutines.delay(ONBOARDING_TIMEOUT_MS)

    /**
     * A missing FIRST_VERSION defaults to the current code, so an unrecorded install still counts
     * as new as long as it never synced.
     */
    override fun isNewInstallation(): Boolean =
        settings.getInt(FIRST_VERSION, appVersionCode) == appVersionCode && getLastSyncTime() == 0L

    /**
     * False until the topic worker records a subscription; subscribeToTopic resets it to false to
     * ask again.
     */
    override fun isGeneralTopicSubscribed(): Boolean = settings.getBoolean("general_topic_subscribed", false)

    override fun setGeneralTopicSubscribed(subscribed: Boolean) {
        settings.edit().putBoolean("general_topic_subscribed", subscribed).apply()
    }

    /**
     * getString may return null, so orEmpty keeps the "" for none.
     */
    override fun syncReminderFlow(): String = settings.getString("push_notification_topic", "").orEmpty()

    /**
     * Only the stored name changes here; subscribing itself is done elsewhere.
     */
    override fun updatePushNotificationTopic(topic: String) {
        settings.edit().putString("push_notification_topic", topic).apply()
    }

    /**
     * Written under the key that getPreviousReminderSubscriptionTopicLegacy reads.
     */
    override fun updatePrevPushNotificationTopic(topic: String) {
        settings.edit().putString("prev_push_notification_topic", topic).apply()
    }

    /**
     * "" when no earlier topic is stored.
     */
    override fun getPreviousReminderSubscriptionTopicLegacy(): String =
        settings.getString("prev_push_notification_topic", "").orEmpty()

    /**
     * The three ad values are stored as given, with no range checks.
     */
    override fun updateAdsProbability(adsProbabilityRemoteConfig: Long) {
        settings.edit().putLong("ads_probability", adsProbabilityRemoteConfig).apply()
    }

    /**
     * Stored as given; the unit is whatever the caller passes.
     */
    override fun updateMinTimeBetweenAds(minTimeBetweenAdsLong: Long) {
        settings.edit().putLong("min_time_between_ads", minTimeBetweenAdsLong).apply()
    }

    /**
     * Stored as given, like the other ad limits.
     */
    override fun updateMinSessionDurationToShowInterstitialAds(minSessionDurationToShowInterstitialAdsLong: Long) {
        settings.edit().putLong("min_session_duration_to_show_interstitial_ads", minSessionDurationToShowInterstitialAdsLong).apply()
    }

    /** Reminders are on by default, at 9 o'clock, for holidays and birthdays. */
    override fun getReminderSettings() = ReminderSettingsPreferences(
        reminderEnabled = reminderSettings.getBoolean("reminder_enabled", true),
        reminderTime = reminderSettings.getInt("reminder_time", 9),
        reminderHolidays = reminderSettings.getBoolean("reminder_holidays", true),
        reminderBirthdays = reminderSettings.getBoolean("reminder_birthdays", true),
        reminderRegionsOfInterest = reminderSettings.getStringSet("reminder_regions_of_interest", null).orEmpty(),
        reminderChineseFirstNFifteen = reminderSettings.getBoolean("reminder_chinese_first_n_fifteen", false),
        reminderChristianFestivals = reminderSettings.getBoolean("reminder_christian_festivals", false),
        reminderBuddhistTaoistFestivals = reminderSettings.getBoolean("reminder_buddhist_taoist_festivals", false),
        reminderKoreanFestivals = reminderSettings.getBoolean("reminder_korean_festivals", false),
        reminderMuslimFestivals = reminderSettings.getBoolean("reminder_muslim_festivals", false),
        reminderHinduFestivals = reminderSettings.getBoolean("reminder_hindu_festivals", false),
        reminderSikhFestivals = reminderSettings.getBoolean("reminder_sikh_festivals", false),
        reminderTamilFestivals = reminderSettings.getBoolean("reminder_tamil_festivals", false),
        reminderNotesEnabledByDefault = reminderSettings.getBoolean("reminder_notes_enabled_by_default", true),
    )

    /** The locale of the language that the start-up saved, else the device's. */
    override fun getLocale(): Locale =
        runBlocking { noteDao.primaryStore.data.first()[NoteDao.LANGUAGE] }
            ?.let { LocaleHelper.getLocaleForLanguage(it) } ?: Locale.getDefault()

    /**
     * A BCP 47 tag of getLocale, such as "en-US" for English in the United States.
     */
    override fun languageTag(): String = getLocale().toLanguageTag()

    /**
     * Without a stored region, the device locale's country is used. The name is that country's
     * display name in the default locale, and an empty code gives an empty name.
     */
    override fun getRegion(): Region {
        val code = settings.getString("region", null) ?: Locale.getDefault().country
        return Region(code, Locale("", code).displayCountry)
    }

    /** Reminders come on the day and the day before, unless the settings name other days. */
    private fun remindsDaysAhead(key: String, daysAhead: Int): Flow<Boolean> = flow {
        // The default set means the day itself and the day before: daysAhead 1 gives true, 2 gives
        // false unless the stored set holds "2".
        emit(reminderSettings.getStringSet(key, setOf("0", "1"))!!.contains(daysAhead.toString()))
    }

    /**
     * Each kind of reminder has its own key, so holidays, notes and birthdays can differ.
     */
    override fun shouldRemindHoliday(daysAhead: Int) = remindsDaysAhead("holiday_reminder_days", daysAhead)

    override fun shouldRemindNote(daysAhead: Int) = remindsDaysAhead("note_reminder_days", daysAhead)

    override fun shouldRemindBirthday(daysAhead: Int) = remindsDaysAhead("birthday_reminder_days", daysAhead)

    /**
     * month is 1-12, compared directly with the cell's month. On the first emission with nothing
     * loaded, the local tables are read, else the bundled asset. An empty list means no data
     * covers that month.
     */
    override fun getMonthlyCalCells(month: Int, year: Int): Flow<List<CalCell>> = versions.asStateFlow().map {
        // The device's copy of the calendar data (else the bundled one) is read on first use.
        if (calendarData == null) {
            if (hasLocalCalendarData()) loadLocalCalendarData() else loadBundledCalendarData()
        }
        calendarData?.cells?.filter { it.year == year && it.month == month }.orEmpty()
    }.flowOn(Dispatchers.IO)

    /**
     * A linear search of the loaded days. Calendar's month is 0-based, hence the +1. Nothing
     * loaded gives null.
     */
    override fun cellAt(daysAhead: Int): CalCell? {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysAhead) }
        return calendarData?.cells?.firstOrNull {
            it.year == day[Calendar.YEAR] && it.month == day[Calendar.MONTH] + 1 && it.day == day[Calendar.DAY_OF_MONTH]
        }
    }

    /**
     * Locale.ROOT keeps ASCII digits in any locale; 5 March 2024 gives "20240305".
     */
    private fun dateKey(day: Calendar) =
        String.format(Locale.ROOT, "%04d%02d%02d", day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])

    /**
     * Queries the table synchronously. A missing row gives empty notes with the reminder off, and
     * the date key is also the notes' id.
     */
    override fun notesOn(day: Calendar): CalendarNotes2 {
        val key = dateKey(day)
        val row = database.calendarNotesDao().findNoteById(key)
        return CalendarNotes2(key, row?.notes.orEmpty(), row?.reminderEnabled == true, day, Calendar.getInstance(), isReminderFunctionSupported = true)
    }

    /** Kept in the birthday table; a birthday falls on the same month and day every year. */
    override fun birthdaysOn(day: Calendar): List<Birthday>? =
        database.birthdayDao().getBirthdaysOn(dateKey(day).substring(4)).map { it.toBirthday() }

    /**
     * 0 when no check has happened yet.
     */
    override fun getLastVersionCheck(): Long = settings.getLong("last_version_check", 0L)

    /**
     * Before any check has stored the server's version, both columns show the device's current
     * version.
     */
    override fun getCalendarDataLabelEvent() = app.main.CalendarDataLabelEvent(
        getLastVersionCheck(), settings.getString("available_data_version", null) ?: currentDataVersion(), currentDataVersion())

    /** A check is due when no version was ever stored, or the last check is a day old. */
    override fun isCalendarDataVersionCheckNeeded(): Boolean =
        database.calendarDataVersionDao().getLatestVersion() == null ||
            System.currentTimeMillis() - getLastVersionCheck() > TimeUnit.DAYS.toMillis(1)

    /** The device's copy of the calendar data is the one in the database's tables. */
    override fun hasLocalCalendarData(): Boolean = database.calendarMonthDao().hasMonths()

    /**
     * The three steps keep calendarData, RegionUtils' region list and the selected region in step
     * with the same data.
     */
    private fun useCalendarData(data: CalendarData) {
        calendarData = data
        RegionUtils.setRegions(data.regions)
        prefs.RegionPreferences.setSelectedRegion(getRegion())
    }

    /**
     * Reads the days and regions for the chosen region and the latest recorded version. No days
     * leaves calendarData as it was, so an earlier load stays in use.
     */
    override fun loadLocalCalendarData() {
        val region = getRegion().id
        val cells = database.calendarCellDao().getCells(region).map { it.toCalCell() }
        val regions = database.regionDao().getRegions(region).map { it.toRegion() }
        val version = database.calendarDataVersionDao().getLatestVersion()?.versionName.orEmpty()
        if (cells.isNotEmpty()) useCalendarData(CalendarData(version, cells, regions))
    }

    /**
     * Nothing happens when readBundled returns null.
     */
    override fun loadBundledCalendarData() {
        calendarDataFiles.readBundled()?.let(::useCalendarData)
    }

    /** Has SaveCalendarDataToDbWorker keep each year of the loaded calendar data in the tables. */
    override fun refreshCalendarData() {
        // One worker is scheduled for each distinct year: days from 2024 and 2025 schedule two.
        val data = calendarData ?: return
        data.cells.map { it.year }.distinct().forEach { SaveCalendarDataToDbWorker.schedule(context, it) }
    }

    /** Writes calendar data into the tables, a year at a time, with the regions of its country. */
    suspend fun saveCalendarData(data: CalendarData, onlyYear: Int? = null) {
        // With onlyYear 2025 only that year's days are written; null writes every year found, each
        // grouped into months.
        val region = getRegion().id
        data.cells.filter { onlyYear == null || it.year == onlyYear }.groupBy { it.year }.forEach { (year, cells) ->
            val months = cells.groupBy { it.month }.map { (month, days) -> CalMonth(year, month, days) }
            appDatabase.saveCalendarYear(CalYear(year, months), region)
        }
        // Regions are written every time, even when only one year was.
        appDatabase.saveRegions(data.regions, region)
    }

    /**
     * runBlocking makes this usable from non-suspending callers. The check time is stamped too, so
     * isCalendarDataVersionCheckNeeded waits another day.
     */
    override fun updateVersion(version: String) {
        runBlocking { insertVersion(version) }
        settings.edit().putLong("last_version_check", System.currentTimeMillis()).apply()
    }


    // Server: what the app's server holds, through [apiClient]. Its address is the setting
    // DefaultApiClient.BASE_URL_SETTING in these preferences; the session token is kept where
    // SessionManager reads it.

    private val gson = Gson()

    /**
     * Built on first use. The base URL comes from the settings file through the lambda, and a
     * token already held by SessionManager is applied at once, so a saved session survives a
     * restart.
     */
    override val apiClient: DefaultApiClient by lazy {
        DefaultApiClient(context) { settings.getString(DefaultApiClient.BASE_URL_SETTING, null) }
            .also { client -> SessionManager.getToken(context)?.let { useToken(client, it) } }
    }

    /**
     * The token goes both to the token store and into the required request body; null clears both.
     */
    private fun useToken(client: DefaultApiClient, token: String?) {
        client.tokenStore.setApiToken(token)
        client.requestBodyProvider.requiredRequestBody.token = token
    }

    /**
     * Stored through the refresh policy first, then cached as user.
     */
    override suspend fun saveProfile(profile: UserProfile) {
        profileRefreshPolicy.saveProfile(profile)
        user = profile
    }

    /** Signs in; what follows a sign-in is LoginSuccessHandler's, through LoginResponseLambda. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun signIn(path: String, body: Map<String, String>, viaEmailPassword: Boolean): DataResult<LoginApiResponse> =
        try {
            // Any exception here or in the handler below, whether network, parsing or the
            // handler's own, comes back as an error result rather than being thrown.
            val response = withContext(Dispatchers.IO) { apiClient.post(path, LoginApiResponse::class.java, body) }
            // The post-sign-in work runs on the IO dispatcher and must finish before success is
            // returned.
            withContext(Dispatchers.IO, LoginResponseLambda(response, this, viaEmailPassword, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            DataResultFactory.success(response)
        } catch (e: Exception) {
            DataResultFactory.error(e)
        }

    /**
     * The true flag marks an email and password sign-in for the handler.
     */
    override suspend fun login(email: String, password: String): DataResult<LoginApiResponse> =
        signIn(DefaultApiClient.Paths.LOGIN, mapOf("email" to email, "password" to password), true)

    /**
     * false marks a third-party sign-in; the id token is sent in place of a password.
     */
    override suspend fun loginWithThirdParty(email: String, idToken: String): DataResult<LoginApiResponse> =
        signIn(DefaultApiClient.Paths.LOGIN_THIRD_PARTY, mapOf("email" to email, "idToken" to idToken), false)

    override suspend fun register(name: String, email: String, password: String, birthDate: Date?): ApiResponse {
        // The birth date goes as "yyyy-MM-dd", such as "1990-07-04", and null leaves dateOfBirth
        // null.
        val body = mapOf("name" to name, "email" to email, "password" to password, "dateOfBirth" to birthDate?.let(::isoDate))
        return withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.REGISTER, ApiResponse::class.java, body) }
    }

    /**
     * Errors propagate to the caller; nothing is caught here.
     */
    override suspend fun sendVerificationEmail(email: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.VERIFICATION_EMAIL, ApiResponse::class.java, mapOf("email" to email)) }

    /**
     * Sends the given email, which defaults to the signed-in user's and is "" when nobody is
     * signed in.
     */
    override suspend fun isEmailExisted(email: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.EMAIL_EXISTS, ApiResponse::class.java, mapOf("email" to email)) }

    /** The server's profile of the account, with this sign-in's token and login method, which only the device knows. */
    override suspend fun getUserProfile(): GetUserProfileApiResponse {
        // A bodyless post.
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.PROFILE, GetUserProfileApiResponse::class.java) }
        // Null data stays null. With nobody signed in, the token and login method become "".
        return GetUserProfileApiResponse(response.data?.copy(token = user?.token.orEmpty(), loginMethod = user?.loginMethod.orEmpty()))
    }

    /**
     * The same request and result as getUserProfile.
     */
    override suspend fun fetchUserProfile(): GetUserProfileApiResponse = getUserProfile()

    override suspend fun saveUserProfile() {
        // Here the token comes from SessionManager rather than the cached user. Null data saves
        // nothing.
        getUserProfile().data?.let { saveProfile(it.copy(token = SessionManager.getToken(context).orEmpty())) }
    }

    override suspend fun updateProfile(profile: UpdateUserProfile): GetUserProfileApiResponse {
        // Errors propagate to the caller.
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.UPDATE_PROFILE, GetUserProfileApiResponse::class.java, profile) }
        // Only the in-memory user is replaced, keeping its token and login method; the stored
        // profile isn't written here.
        response.data?.let { user = it.copy(token = user?.token.orEmpty(), loginMethod = user?.loginMethod.orEmpty()) }
        return response
    }

    /** Deletes the account on the server and ends its session here. */
    override suspend fun deleteAccount(request: DeleteAccountRequest): ApiResponse {
        // If the post throws, the session is left as it was.
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.DELETE_ACCOUNT, ApiResponse::class.java, request) }
        clearSession()
        return response
    }

    /** The calendar display settings as set in the app or last downloaded. */
    override fun getAccountSettings(): AccountSettings =
        runBlocking { settingsController.wrapSettingsFlow.first() }.toAccountSettings()

    override suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse {
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.UPLOAD_ACCOUNT_SETTINGS, ApiResponse::class.java, settings) }
        // this.settings means the preferences, since the parameter has the same name. The JSON
        // copy is written only after the post returned without throwing.
        this.settings.edit().putString("account_settings", gson.toJson(settings)).apply()
        return response
    }

    /** Downloads the account's settings from the server and keeps them. */
    override suspend fun loadSettings(fallback: AccountSettings?): AccountSettings = try {
        // Only an IOException falls back, first to the given settings, then to the current ones.
        // Other exceptions propagate.
        fetchAccountSettings()
    } catch (e: java.io.IOException) {
        fallback ?: getAccountSettings()
    }

    override suspend fun fetchAccountSettings(): AccountSettings {
        // Bodyless post; the reply itself is the settings.
        val downloaded = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.ACCOUNT_SETTINGS, AccountSettings::class.java) }
        // Written into the settings store before returning, so wrapSettingsFlow shows the
        // downloaded values.
        keepAccountSettings(downloaded)
        return downloaded
    }

    /**
     * Sends the token as pushToken; errors propagate.
     */
    override suspend fun uploadPushNotificationToken(pushToken: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.PUSH_TOKEN, ApiResponse::class.java, mapOf("pushToken" to pushToken)) }

    /**
     * Sends the order id; errors propagate.
     */
    override suspend fun uploadOrderId(orderId: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.ORDER_ID, ApiResponse::class.java, mapOf("orderId" to orderId)) }

    /** The version of the calendar data this device uses: the one last downloaded, else the bundled one. */
    private fun currentDataVersion(): String =
        database.calendarDataVersionDao().getLatestVersion()?.versionName ?: calendarData?.version ?: context.getString(R.string.v_number)

    override suspend fun checkForNewDataVersion(forceCheck: Boolean): String {
        // Without force, a check that isn't due returns "" without calling the server.
        if (!forceCheck && !isCalendarDataVersionCheckNeeded()) return ""
        val latest = withContext(Dispatchers.IO) { apiClient.get(DefaultApiClient.Paths.CALENDAR_DATA_VERSION, CalendarVersionReply::class.java) }.version
        // The check time and the server's version are stored even when the version isn't newer.
        settings.edit().putLong("last_version_check", System.currentTimeMillis()).putString("available_data_version", latest).apply()
        // Returns latest only when isVersionNewer rates it above the device's version; otherwise
        // "".
        return if (LocaleHelper.isVersionNewer(latest, currentDataVersion())) latest else ""
    }

    override suspend fun downloadCalendarData(version: String) {
        // Fetches the data for the given version on the IO dispatcher; failures propagate before
        // anything changes.
        val data = withContext(Dispatchers.IO) {
            apiClient.get(DefaultApiClient.Paths.CALENDAR_DATA, CalendarData::class.java, "version" to version)
        }
        // The new data is used in memory before the tables are written. If saving fails, the
        // version isn't recorded, so the next check offers it again.
        useCalendarData(data)
        withContext(Dispatchers.IO) {
            // The tables must hold the data before updateVersion records its version.
            saveCalendarData(data)
            updateVersion(data.version)
        }
    }

    /** Downloads the server's calendar data when it is newer; its version, or null when there was none newer. */
    override suspend fun downloadVersion(): String? =
        checkForNewDataVersion(true).ifEmpty { null }?.also { downloadCalendarData(it) }

    /** The airports whose code, name or city holds [query]. */
    override suspend fun fetchAirport(query: String): List<Airport> =
        withContext(Dispatchers.IO) { apiClient.get(DefaultApiClient.Paths.AIRPORTS, Array<Airport>::class.java, "query" to query) }.toList()

    /** The more-info list of the device's region. */
    override suspend fun fetchMoreInfo(): MoreInfoResult =
        withContext(Dispatchers.IO) { apiClient.get(DefaultApiClient.Paths.MORE_INFO, MoreInfoResult::class.java, "region" to getRegion().id) }

    /**
     * An in-memory cache only; it is empty again after the process restarts.
     */
    @Volatile private var discoverFeed: DiscoverFeed? = null

    /** The discover data version (Remote Config's discover_data_version) that [discoverFeed] was downloaded at. */
    @Volatile private var discoverFeedVersion: Any? = null

    /**
     * The discover feed of the device's region as (featured groups, featured items, all items);
     * downloaded once, then again when [forceRefresh] or when Remote Config's discover data
     * version (RemoteConfigLookupLambda) is no longer the one it was downloaded at.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadDiscoveries(forceRefresh: Boolean): DataResult<Discoveries> =
        try {
            // Looked up on each call and compared with the version the cached feed was fetched at.
            val version = withContext(Dispatchers.IO, RemoteConfigLookupLambda(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
            // Reuses the cache unless forced, unless the version changed, or when nothing is
            // cached yet (takeUnless on null gives null). A new download replaces both the feed
            // and its version.
            val feed = discoverFeed.takeUnless { forceRefresh || version != discoverFeedVersion }
                ?: withContext(Dispatchers.IO) { apiClient.get(DefaultApiClient.Paths.DISCOVER, DiscoverFeed::class.java, "region" to getRegion().id) }
                    .also { discoverFeed = it; discoverFeedVersion = version }
            // Any failure of the lookup or the download becomes an error result.
            DataResultFactory.success(Triple(feed.featured, feed.featuredContent, feed.items))
        } catch (e: Exception) {
            DataResultFactory.error(e)
        }

    /** This year's long weekends of the device's region, in each language of the calendar data. */
    override suspend fun getLongWeekend(): LongWeekendLocalisedData =
        withContext(Dispatchers.IO) {
            // Only the current year is asked for, together with the region's id.
            apiClient.get(DefaultApiClient.Paths.LONG_WEEKEND, LongWeekendLocalisedData::class.java, "year" to Calendar.getInstance()[Calendar.YEAR], "region" to getRegion().id)
        }

    /** The animals of the lunar years (Rat, Ox … Pig, the Rat's years being 4 more than a multiple of 12) a month's days fall in. */
    override suspend fun withChineseZodiacMonth(year: Int, month: Int): ChineseZodiacMonth? {
        // Indexed by floorMod(lunar year - 4, 12): 2020 gives index 0 and 2023 gives 7. floorMod
        // keeps the index in 0-11 even below 4.
        val animals = context.resources.getStringArray(R.array.chinese_zodiacs)
        // month is 1-12, so it is made 0-based; clear zeroes the time fields before the day is
        // set.
        val day = Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
        // Converts every day of the month, from 1 to the month's actual length, and keeps the
        // distinct lunar years.
        val lunarYears = (1..day.getActualMaximum(Calendar.DAY_OF_MONTH)).map {
            day[Calendar.DAY_OF_MONTH] = it
            lunar.LunarCalculator.toLunarDate(day)[0]
        }.distinct()
        // A month that spans a lunar new year yields two years and so two animals, in the order
        // they occur.
        return ChineseZodiacMonth(year, month, lunarYears.map { ChineseZodiac(animals[Math.floorMod(it - 4, 12)]) })
    }

    /**
     * The shape Gson maps the version reply onto.
     */
    private class CalendarVersionReply(val version: String)

    /**
     * Locale.ROOT keeps the digits ASCII whatever the device's locale.
     */
    private fun isoDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)

    // Notes: day notes (a CalendarNotesRoom row a day, keyed yyyyMMdd) and birthdays ("yyyyMMdd|names",
    // several names joined by "§") in the tables that notesOn and birthdaysOn read.

    override suspend fun getNotes(day: Calendar): CalendarNotes2 = notesOn(day)

    /**
     * Goes through saveNotesOf, so the reminder alarm is set or cancelled too.
     */
    override suspend fun saveNotes(day: Calendar, notes: String, reminderEnabled: Boolean) =
        saveNotesOf(dateKey(day), notes, reminderEnabled)

    /**
     * Blank text makes saveNotesOf delete the row and cancel its alarm.
     */
    override suspend fun deleteNotes(day: Calendar) = saveNotesOf(dateKey(day), "", false)

    /**
     * Another name for saveNotes.
     */
    override suspend fun saveCalendarNotes(calendar: Calendar, notes: String, enableReminder: Boolean) =
        saveNotes(calendar, notes, enableReminder)

    /**
     * Another name for deleteNotes.
     */
    override suspend fun deleteCalendarNotes(calendar: Calendar) = deleteNotes(calendar)

    /**
     * Bumped on each note save or delete; the notes flows map over it.
     */
    private val notesSaved = MutableStateFlow(0)

    /**
     * Emits at once on collection, since a StateFlow has a value, and again after each save of any
     * day.
     */
    override fun calendarNotesFlow(day: Calendar): Flow<CalendarNotes2> = notesSaved.map { notesOn(day) }

    /**
     * Goes through insertNotes, so each note gets its alarm handled.
     */
    override suspend fun saveNotes(notes: List<CalendarNotesRoom>) = insertNotes(notes)

    /**
     * Goes through insertBirthdays.
     */
    override suspend fun saveBirthdays(birthdays: List<Birthday>) = insertBirthdays(birthdays)

    /**
     * Every row of the notes table as stored.
     */
    override suspend fun getCalendarNotes(): List<CalendarNotesRoom> =
        database.calendarNotesDao().getAll()

    /**
     * One Birthday per date key, with its names joined by "§".
     */
    override suspend fun getBirthdays(): List<Birthday> = birthdayEntries().map { (key, names) -> Birthday(key, names) }

    /**
     * Saved one by one through saveNotesOf; a null or blank text deletes that day.
     */
    override suspend fun insertNotes(notes: List<CalendarNotesRoom>) =
        notes.forEach { saveNotesOf(it.id, it.notes.orEmpty(), it.reminderEnabled) }

    /**
     * Each content string is split on "§" by saveBirthdayOf.
     */
    override suspend fun insertBirthdays(birthdays: List<Birthday>) = birthdays.forEach { saveBirthdayOf(it.dateKey, it.content) }

    /**
     * The importer gets this manager and saves through its methods.
     */
    override suspend fun importNotesInCSVFormat(uri: Uri) = NotesCsvImporter(this, uri).import()

    /**
     * Like the notes import, through this manager.
     */
    override suspend fun importBirthdaysInCSVFormat(uri: Uri) = BirthdayFileImporter(this, uri).import()

    /**
     * An adapter that serves the birthday calls from this manager's tables and alarms.
     */
    override val birthdayDao: BirthdayDao = object : BirthdayDao {
        // An unknown id gives a birthday with empty content.
        override suspend fun getBirthday(id: String) = Birthday(id, birthdayEntries()[id].orEmpty())
        override suspend fun updateBirthdayInFutureMonths(id: String, content: String, enabled: Boolean) =
            saveNotesOf(id, content, enabled)
        // The names are joined with "§", the form saveBirthdayOf splits again.
        override suspend fun updateBirthdayContents(id: String, contents: List<String>) =
            saveBirthdayOf(id, contents.joinToString("§"))
        override suspend fun scheduleReminder(date: Calendar, notes: String?, enabled: Boolean) =
            saveNotesOf(dateKey(date), notes.orEmpty(), enabled)
    }

    /** The reminder hour of the reminder settings on the day keyed yyyyMMdd, [yearsLater] years on. */
    private fun reminderTime(key: String, yearsLater: Int = 0): Long = Calendar.getInstance().apply {
        // clear zeroes seconds and milliseconds, so "20240305" with hour 9 and yearsLater 1 is 5
        // March 2025 at 09:00 local time.
        clear()
        set(key.substring(0, 4).toInt() + yearsLater, key.substring(4, 6).toInt() - 1, key.substring(6, 8).toInt(), getReminderSettings().reminderTime, 0)
    }.timeInMillis

    /** Empty notes delete the day's note; a reminder is kept, and its alarm set, only for a time still to come. */
    private fun saveNotesOf(key: String, text: String, reminderEnabled: Boolean) {
        // A reminder is kept only when asked for, the text isn't blank, and the reminder time is
        // still ahead; yesterday's note with a reminder is saved without one.
        val remind = reminderEnabled && text.isNotBlank() && reminderTime(key) > System.currentTimeMillis()
        // Blank text deletes the row instead of storing an empty note.
        if (text.isBlank()) database.calendarNotesDao().deleteCalendarNote(key)
        else database.calendarNotesDao().save(CalendarNotesRoom(key, text, remind))
        // The alarm's name is "note_" plus the key, so later saves set or cancel the same alarm.
        if (remind) BirthdayAlarms.set(context, "note_$key", reminderTime(key)) else BirthdayAlarms.cancel(context, "note_$key")
        // Has calendarNotesFlow and getCalendarNotesFlow read the notes again.
        notesSaved.value++
    }

    /** The birthdays' table as "yyyyMMdd" to names joined by "§". */
    private fun birthdayEntries(): Map<String, String> = database.birthdayDao().getAll()
        .groupBy { it.dateKey }.mapValues { (_, rows) -> rows.joinToString("§") { it.content } }

    /** No names delete the date of birth; its reminder alarm comes on the next birthday, when birthdays are reminded of. */
    private fun saveBirthdayOf(id: String, names: String) {
        // Splits on "§" and drops blank names, so "" stores an empty list.
        database.birthdayDao().replace(id, names.split("§").filter { it.isNotBlank() })
        // The years from the birth year to now: a key from 1990 in 2025 gives 35, this year's
        // birthday.
        val thisYear = Calendar.getInstance()[Calendar.YEAR] - id.substring(0, 4).toInt()
        // Takes this year's birthday if its reminder time is still ahead, else next year's.
        val next = listOf(thisYear, thisYear + 1).map { reminderTime(id, it) }.first { it > System.currentTimeMillis() }
        // Set only when there are names and birthday reminders are on; otherwise any alarm under
        // that name is cancelled.
        if (names.isNotBlank() && getReminderSettings().reminderBirthdays) BirthdayAlarms.set(context, "birthday_$id", next)
        else BirthdayAlarms.cancel(context, "birthday_$id")
    }

    // Calendar: the month grid (rules in MonthGrid, week labels in MonthTitlesCoroutine).

    override val localeName: String get() = getLocale().language

    /**
     * Only the language code of getLocale, such as "en".
     */
    override fun getPreferredLanguage(): String = getLocale().language

    /**
     * The same locale as getLocale.
     */
    override fun getDisplayLocale(): Locale = getLocale()

    /**
     * With no account colours or events, it delegates to cellsResult.
     */
    override suspend fun arrangeCells(cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>) =
        cellsResult(cells, settings, notes, emptyMap<String, Any>(), emptyMap<String, Any>())

    /**
     * Uses element 2 of the lunar converter's result for each day's lunar label, and birthdaysOn
     * for each day's birthdays.
     */
    override suspend fun cellsResult(
        cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>,
        accountColors: Map<String, *>, events: Map<String, *>,
    ) = MonthGrid.arrange(cells, settings, notes, events, { lunar.LunarCalculator.toLunarDate(it)[2] }, ::birthdaysOn)

    /**
     * Bumped by arrangeSettings so the settings flow re-emits even when the store didn't change.
     */
    private val accountSettingsChanges = MutableStateFlow(0)

    /**
     * Re-emits on a store change or a counter bump, always with the store's current state.
     */
    override fun getAccountSettingsFlow(): Flow<AccountSettings> =
        combine(accountSettingsChanges, settingsController.wrapSettingsFlow) { _, state -> state.toAccountSettings() }
    /**
     * Another name for getAccountSettingsFlow.
     */
    override fun accountSettingsFlow() = getAccountSettingsFlow()

    /**
     * The region's month row from the tables, with that month's cells.
     */
    override suspend fun getCalMonth(year: Int, month: Int): CalMonth? = withContext(Dispatchers.IO) {
        // The same region id as loadLocalCalendarData uses, so both read the same rows.
        val region = getRegion().id
        // Null from the tables falls back to the loaded data; no days there either gives null. Any
        // month found is then filtered to the chosen festival region.
        database.calendarMonthDao().getMonth(region, year, month)
            ?.toCalMonth(database.calendarCellDao().getCells(region, year, month))
            // Without the device's copy, the month of the bundled data that getMonthlyCalCells reads.
            ?: getMonthlyCalCells(month, year).first().takeIf { it.isNotEmpty() }?.let { CalMonth(year, month, it) }
    }?.let { keptInRegion(it) }

    /** The month with only the holidays kept in the region chosen in the calendar settings (see RegionSelection). */
    private suspend fun keptInRegion(month: CalMonth): CalMonth {
        // The festival region picked in the calendar settings, read from the settings store.
        val regionKey = settingsController.wrapSettingsFlow.first().calendarFilterFestivalRegion
        // Filters each day's festivals with inRegion; days whose festDays are null stay null.
        return month.copy(calCells = month.calCells?.map { cell -> cell.copy(festDays = cell.festDays?.inRegion(regionKey)) })
    }

    /**
     * Runs the synchronous table reads on the IO dispatcher.
     */
    override suspend fun arrangeLoad() = withContext(Dispatchers.IO) { loadLocalCalendarData() }

    /**
     * The current month, taking Calendar's 0-based month as 1-12.
     */
    override suspend fun arrangeCells(): CalMonth? = Calendar.getInstance().let { getCalMonth(it[Calendar.YEAR], it[Calendar.MONTH] + 1) }

    /**
     * Waits for the current month's first result that isn't LOADING, either success or error.
     */
    override suspend fun arrangeState(): DataResult<*> = Calendar.getInstance().let { now ->
        getMonthlyArrangedCalCellWithWeekNumberLabel(now[Calendar.YEAR], now[Calendar.MONTH] + 1).first { it.status != ResultStatus.LOADING }
    }

    /**
     * A null context uses this manager's, and a null name becomes "".
     */
    override suspend fun arrangeContext(context: Context?, name: String?): String = withContext(Dispatchers.IO) {
        // The second argument is the name without its extension: "holidays.json" gives "holidays".
        assets.AssetText.read(context ?: this@CalendarDataManagerImpl.context, name.orEmpty(), name.orEmpty().substringBefore('.'))
    }

    /**
     * Saves the data, or only one year of it when year is set, and returns it as given; null saves
     * nothing.
     */
    override suspend fun arrangeData(data: CalendarData?, year: Int?): CalendarData? {
        // The table writes run on the IO dispatcher.
        data?.let { withContext(Dispatchers.IO) { saveCalendarData(it, year) } }
        return data
    }

    /**
     * null returns null without any change.
     */
    override suspend fun arrangeSettings(settings: AccountSettings?, upload: Boolean?): AccountSettings? {
        settings ?: return null
        // The store is written before the counter bump, so re-emitted values are the new ones.
        keepAccountSettings(settings)
        // Forces getAccountSettingsFlow to re-emit even if no stored value changed.
        accountSettingsChanges.value++
        if (upload == true) arrangeResponse(1)
        return settings
    }

    override suspend fun arrangeResponse(force: Int): ApiResponse? {
        // Without force, the upload is skipped unless a change asked for a backup.
        if (force == 0 && !isAccountSettingsBackupRequired()) return null
        // Uploads the settings as the store holds them now.
        val data = getAccountSettings()
        // If the upload throws, the flag and the upload time below aren't touched, so the backup
        // stays pending.
        val response = uploadAccountSettings(data)
        // Cleared only after the upload returned.
        setIsAccountSettingsBackupRequired(false)
        // Records when the last upload finished.
        setAccountSettingsLastUploadTime(System.currentTimeMillis())
        return response
    }

    /**
     * The returned time is taken before any download, so it marks when this refresh began.
     */
    override suspend fun arrangeRefresh(force: Boolean): Long {
        // Read before the check so the result reflects the refresh's start.
        val time = System.currentTimeMillis()
        // A forced refresh always asks the server; otherwise only once a day or when no version is
        // stored.
        if (force || isCalendarDataVersionCheckNeeded()) downloadVersion()
        // Reloads from the tables whether or not anything was downloaded.
        arrangeLoad()
        return time
    }

    /**
     * Refreshes the data first, then returns the day's month, or the current month when day is
     * null.
     */
    override suspend fun arrangeMonth(day: Calendar?, force: Boolean): CalMonth? {
        // Downloads and reloads before the month is read, so a newer version is used.
        arrangeRefresh(force)
        // A null day means now.
        val month = day ?: Calendar.getInstance()
        // Calendar's month is 0-based, hence the +1 for getCalMonth.
        return getCalMonth(month[Calendar.YEAR], month[Calendar.MONTH] + 1)
    }

    /**
     * Only cells of TYPE_DAY match, so cells of other types with the same day number are skipped.
     */
    override suspend fun refreshMonth(year: Int, month: Int, day: Int): CalCell? =
        getCalMonth(year, month)?.calCells?.firstOrNull { it.day == day && it.type == CalCell.TYPE_DAY }

    /**
     * The names of today's festivals in the preferred language.
     */
    override suspend fun lookupFestDay(): List<String> {
        // The language code passed to getFestiveName.
        val text = getPreferredLanguage()
        // Nothing loaded means no cell and an empty list.
        val today = withContext(Dispatchers.IO) { cellAt(0) }
        // One name per festival, in the data's order.
        return today?.festDays.orEmpty().map { it.getFestiveName(text) }
    }

    /**
     * Expects a "yyyyMM" key; null means the current month.
     */
    override suspend fun loadMonthCalendar(key: String?): CalMonth? {
        // Formatted with Locale.ROOT so the digits are ASCII.
        val text = key ?: SimpleDateFormat("yyyyMM", Locale.ROOT).format(Date())
        // "202403" gives year 2024 and month 3.
        val year = text.take(4).toInt()
        // The two characters after the year.
        val month = text.drop(4).take(2).toInt()
        // A miss loads the local tables once and tries again; a second miss returns null.
        return getCalMonth(year, month) ?: run { arrangeLoad(); getCalMonth(year, month) }
    }

    /**
     * Switches to the new month's flow on each change of year or month, cancelling the old one.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun getCalendarDaysFlow(year: kotlinx.coroutines.flow.StateFlow<Int>, month: kotlinx.coroutines.flow.StateFlow<Int>): Flow<List<CalCell>> =
        kotlinx.coroutines.flow.combine(year, month, ::Pair).flatMapLatest { (y, m) -> getMonthlyCalCells(m, y) }

    /**
     * For the shown month, a map from date keys to notes, re-read after every save.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    override fun getCalendarNotesFlow(year: kotlinx.coroutines.flow.StateFlow<Int>, month: kotlinx.coroutines.flow.StateFlow<Int>): Flow<Map<String, CalendarNotes2>> =
        kotlinx.coroutines.flow.combine(year, month, ::Pair).flatMapLatest { (y, m) ->
            notesSaved.map {
                // Months are 1-12, so m - 1 is used; March checks 31 keys and keeps only the days
                // whose notes aren't empty.
                val day = Calendar.getInstance().apply { clear(); set(y, m - 1, 1) }
                (1..day.getActualMaximum(Calendar.DAY_OF_MONTH)).associate { d -> day.set(Calendar.DAY_OF_MONTH, d); dateKey(day) to notesOn(day) }
                    .filterValues { !it.notes.isNullOrEmpty() }
            }
        }

    /**
     * Emits LOADING, then SUCCESS with the months found; months without data are left out, so the
     * list can hold fewer than twelve.
     */
    override suspend fun getCalendarResults(year: Int, regionKey: String, forceReload: Boolean): Flow<DataResult<List<CalMonth>>> = flow {
        // Emitted before any refresh, so callers can show progress.
        emit(DataResult(ResultStatus.LOADING, null, null))
        // Only a forced reload downloads and reloads before the months are read.
        if (forceReload) arrangeRefresh(true)
        // getCalMonth filters each month to the chosen festival region.
        emit(DataResult(ResultStatus.SUCCESS, (1..12).mapNotNull { getCalMonth(year, it) }, null))
    }

    /**
     * Computed by monthTitles from the year, month and cell count.
     */
    override suspend fun weekNumberLabels(year: Int, month: Int, cellCount: Int) = monthTitles(year, month, cellCount)

    /**
     * The same result as weekNumberLabels.
     */
    override suspend fun loadMonthExtras(year: Int, month: Int, cellCount: Int) = monthTitles(year, month, cellCount)

    // Settings

    override val settingsController = CalendarSettingsController(
        context, PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/account_settings.preferences_pb") },
    )

    /**
     * The store reads the reminder topic through syncReminderFlow each time it needs it.
     */
    override val reminderStore = ReminderStore(context) { syncReminderFlow() }
    /**
     * The home page's cards start enabled.
     */
    override val enabledFlow = kotlinx.coroutines.flow.MutableStateFlow(true)

    /**
     * Cold: emits the cached user once per collection and doesn't follow sign-ins afterwards.
     */
    override val userFlow: Flow<UserProfile?> get() = flow { emit(user) }
    /**
     * True when that single emission holds a user.
     */
    override val signedInFlow: Flow<Boolean> get() = userFlow.map { it != null }
    /**
     * Follows the last sync time: true once it is not 0.
     */
    override fun observeSyncEnabled(): Flow<Boolean> = isSynchronizedFlow
    /**
     * Starts with no choice made.
     */
    override val yearFilter = YearFilter()

    /**
     * combine emits once all twelve months have emitted, then again whenever any of them does.
     */
    override fun loadYear(year: Int): Flow<List<CalMonth>> =
        combine((1..12).map { month -> getMonthlyCalCells(month, year).map { keptInRegion(CalMonth(year, month, it)) } }) { it.toList() }

    /**
     * Loads the data on first access the same way getMonthlyCalCells does.
     */
    override val yearList: List<Int>
        get() {
            // Only an empty in-memory copy triggers a load.
            if (calendarData == null) {
                // The local tables are preferred; the bundled asset is the fallback.
                if (hasLocalCalendarData()) loadLocalCalendarData() else loadBundledCalendarData()
            }
            // The distinct years of the loaded days in ascending order; nothing loaded gives an
            // empty list.
            return calendarData?.cells?.map { it.year }?.distinct()?.sorted().orEmpty()
        }

    /**
     * A selected index outside the options gives "" through getOrNull.
     */
    override suspend fun loadReminderLabel(): String =
        reminderStore.options.value.getOrNull(reminderStore.getSelectedOption()).orEmpty()

    /**
     * Today's date set to the reminder hour.
     */
    override suspend fun loadFallbackReminderLabel(): String {
        // Only the hour and minute are set; the short time format doesn't show seconds.
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, getReminderSettings().reminderTime); set(Calendar.MINUTE, 0) }
        // With hour 9 and a US English locale this reads "9:00 AM".
        return DateFormat.getTimeInstance(DateFormat.SHORT, getLocale()).format(time.time)
    }

    /** Downloaded settings replace the ones in the settings store. */
    private suspend fun keepAccountSettings(downloaded: AccountSettings) {
        // All sixteen keys are written in one edit, so collectors never see half the download;
        // other fields of the settings aren't stored here.
        settingsController.accountSettingsPreferencesDataStore.edit {
            // The calendar style first, then the day-of-week background theme.
            it[CALENDAR_STYLE_KEY] = downloaded.calendarStyle
            // The background theme of the day-of-week row.
            it[CALENDAR_DAY_OF_WEEK_BG_THEME_KEY] = downloaded.calendarDayOfWeekBgTheme
            // The date-label switches follow, one key per calendar system.
            it[ENABLE_CHINESE_DATE_LABEL_KEY] = downloaded.enableCalendarChineseDateLabel
            // The Korean date label switch.
            it[ENABLE_KOREAN_DATE_LABEL_KEY] = downloaded.enableKoreanDateLabel
            // The Hijri date label switch.
            it[ENABLE_HIJRI_DATE_LABEL_KEY] = downloaded.enableCalendarHijriDateLabel
            // The Jawa date label switch.
            it[ENABLE_JAWA_DATE_LABEL_KEY] = downloaded.enableCalendarJawaDateLabel
            // The Hindi date label switch.
            it[ENABLE_HINDI_DATE_LABEL_KEY] = downloaded.enableHindiDateLabel
            // The Tamil date label switch.
            it[ENABLE_TAMIL_DATE_LABEL_KEY] = downloaded.enableTamilDateLabel
            // The calendar icon and highlight switches begin here.
            it[ENABLE_CAL_HORSE_RACE_ICON_KEY] = downloaded.enableCalendarHorseRaceIcon
            // The festival image switch.
            it[ENABLE_CAL_FEST_IMAGE_KEY] = downloaded.enableCalendarFestivalImage
            // The school holiday highlight switch.
            it[ENABLE_CAL_SCH_HOL_HIGHLIGHT_KEY] = downloaded.enableCalendarSchoolHolidayHighlight
            // The first day of the week as downloaded.
            it[CALENDAR_FIRST_DAY_OF_WEEK_KEY] = downloaded.calendarFirstDayOfWeek
            // The note, birthday and personal event icon switches follow.
            it[ENABLE_NOTE_ICON_KEY] = downloaded.enableNoteIcon
            // The birthday icon switch.
            it[ENABLE_BIRTHDAY_ICON_KEY] = downloaded.enableBirthdayIcon
            // The personal event icon switch.
            it[ENABLE_PERSONAL_EVENT_ICON_KEY] = downloaded.enablePersonalEventIcon
            // The moon phase icon switch, the last of the sixteen.
            it[ENABLE_CAL_MOON_PHASE_ICON_KEY] = downloaded.enableCalendarMoonPhaseIcon
        }
    }

    // Account

    override fun clearLocalTables() {
        // Removes every note row; any alarms already set are left as they are.
        database.calendarNotesDao().deleteAll()
        // Empties the birthday table with raw SQL on the same database.
        database.compileStatement("DELETE FROM birthday").executeUpdateDelete()
    }

    /**
     * Replaces the cached user; null leaves nobody signed in.
     */
    override fun setUserProfileModel(profile: UserProfile?) {
        // The same property that user's delegate backs.
        user = profile
    }

    /**
     * A null change stores nothing.
     */
    override suspend fun refreshAccount(appUserStatusChange: Int?) {
        // The same key that setCurrentState writes.
        appUserStatusChange?.let { settings.edit().putInt("account_state", it).apply() }
    }

    /**
     * Overwrites all three fields, including the first version that prepareStartup otherwise
     * writes only once.
     */
    override suspend fun updateInstallationRecord(record: InstallationRecord) {
        // Written with apply, so the write to disk happens in the background.
        settings.edit().putInt(FIRST_VERSION, record.firstVersionNumber).putString("installation_device_id", record.deviceId)
            .putBoolean("installation_force_logged_out", record.forceLoggedOut).apply()
    }

    /**
     * The state is stored, then the session is ended.
     */
    override fun setCurrentState(state: Int) {
        // Stored before clearSession runs.
        settings.edit().putInt("account_state", state).apply()
        // Ends the session, as a sign-out does.
        clearSession()
    }
}
