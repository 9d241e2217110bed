package app.calendar

import android.content.Context
import android.content.res.Configuration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.ads.AdsPreferences
import app.calendar.settings.NoteDao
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
import common.RegionUtils
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import android.net.ConnectivityManager
import app.ads.ShouldShowAds
import app.session.SessionManager

/** The calendar data kept on this device. */
class CalendarDataManagerImpl(
    override val context: Context,
    override val adsPreferences: AdsPreferences,
) : CalendarDataManager {
    private val noteDao = NoteDao(
        PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/settings.preferences_pb") },
    )
    private val versions = MutableStateFlow(0)

    private val appVersionCode: Int
        get() = context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()

    override suspend fun getInstallationRecord(): InstallationRecord? = withContext(Dispatchers.IO) {
        if (settings.contains(FIRST_VERSION)) InstallationRecord(settings.getInt(FIRST_VERSION, 0)) else null
    }

    override fun needsUpdate(): Boolean = settings.getInt(STARTED_VERSION, -1) != appVersionCode

    /** The calendar data version taken last, from the version table that the version check reads too. */
    override fun getVersionFlow(year: Int): Flow<CalendarVersion?> = versions.asStateFlow().map {
        withContext(Dispatchers.IO) { database.calendarDataVersionDao().getLatestVersion() }
            ?.let { version -> CalendarVersion(year, version.versionName) }
    }

    /** Records a calendar data version ("_v" and a number) as taken now. */
    private suspend fun insertVersion(versionName: String) {
        CalendarVersionInserter(this, versionName.removePrefix("_v").toIntOrNull() ?: 0, versionName)()
        versions.value++
    }

    override suspend fun prepareStartup() = withContext(Dispatchers.IO) {
        if (!settings.contains(FIRST_VERSION)) {
            settings.edit().putInt(FIRST_VERSION, appVersionCode).commit()
        }
        Unit
    }

    override suspend fun completeStartup() = withContext(Dispatchers.IO) {
        insertVersion(context.getString(R.string.v_number))
        settings.edit().putInt(STARTED_VERSION, appVersionCode).commit()
        Unit
    }

    override fun getNoteDao(): NoteDao = noteDao

    override suspend fun saveLanguage(languageCode: String) {
        noteDao.primaryStore.edit { it[NoteDao.LANGUAGE] = languageCode }
    }

    override fun applyLocale(locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private companion object {
        const val FIRST_VERSION = "installation_first_version"
        const val STARTED_VERSION = "startup_completed_version"
    }

    // What the background workers use: settings in shared preferences, calendar data in the app's
    // files. This build has no connection to the app's server, so what needs it fails.

    private val settings = context.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
    private val reminderSettings = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
    private val notes = context.getSharedPreferences("calendar_notes", Context.MODE_PRIVATE)
    private val calendarDataFiles = CalendarDataFiles(context)
    override val database by lazy { AppRoomDatabase(context) }
    override val appDatabase by lazy { AppDatabase(database) }
    @Volatile private var calendarData: CalendarData? = null

    /** Set by signing in; nobody is signed in until then. */
    override var user: UserProfile? = null

    override val shouldShowAdsFlow = adsPreferences.adsEnabled.map { if (it) ShouldShowAds.YES else ShouldShowAds.NO }

    @Volatile private var statusMessage: String? = null

    override fun clearSession() {
        user = null
        SessionManager.clearSession(context)
    }

    override fun checkConnection(): Boolean {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.isConnected == true
    }

    override fun setStatusMessage(message: String?) {
        statusMessage = message
    }

    override fun setFirstCompileAuth(value: Boolean) = settings.edit().putBoolean("first_compile_auth", value).apply()

    override fun setEndUserAuth(value: Boolean) = settings.edit().putBoolean("end_user_auth", value).apply()

    override fun setAuthRequired(value: Boolean) = settings.edit().putBoolean("auth_required", value).apply()

    private fun noServer(): Nothing = throw IOException("This build has no connection to the app's server.")

    override fun isProfileCacheExpired(): Boolean =
        System.currentTimeMillis() - settings.getLong("profile_download_time", 0L) > TimeUnit.DAYS.toMillis(1)

    override fun shouldDownloadProfile(): Boolean = SessionManager.hasSession(context)

    override suspend fun saveUserProfile(): Unit = noServer()

    override fun isAccountSettingsBackupRequired(): Boolean = settings.getBoolean("account_settings_backup_required", false)

    override fun setIsAccountSettingsBackupRequired(required: Boolean) {
        settings.edit().putBoolean("account_settings_backup_required", required).apply()
    }

    override fun getAccountSettingsLastUploadTime(): Long = settings.getLong("account_settings_upload_time", 0L)

    override fun setAccountSettingsLastUploadTime(time: Long) {
        settings.edit().putLong("account_settings_upload_time", time).apply()
    }

    override fun getAccountSettings(): AccountSettings = AccountSettings()

    override suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse = noServer()

    override suspend fun checkForNewDataVersion(forceCheck: Boolean): String = noServer()

    override suspend fun downloadCalendarData(version: String): Unit = noServer()

    override fun isGeneralTopicSubscribed(): Boolean = settings.getBoolean("general_topic_subscribed", false)

    override fun setGeneralTopicSubscribed(subscribed: Boolean) {
        settings.edit().putBoolean("general_topic_subscribed", subscribed).apply()
    }

    override fun syncReminderFlow(): String = settings.getString("push_notification_topic", "").orEmpty()

    override fun updatePushNotificationTopic(topic: String) {
        settings.edit().putString("push_notification_topic", topic).apply()
    }

    override fun updatePrevPushNotificationTopic(topic: String) {
        settings.edit().putString("prev_push_notification_topic", topic).apply()
    }

    override fun updateAdsProbability(adsProbabilityRemoteConfig: Long) {
        settings.edit().putLong("ads_probability", adsProbabilityRemoteConfig).apply()
    }

    override fun updateMinTimeBetweenAds(minTimeBetweenAdsLong: Long) {
        settings.edit().putLong("min_time_between_ads", minTimeBetweenAdsLong).apply()
    }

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
    )

    /** The locale of the language that the start-up saved, else the device's. */
    override fun getLocale(): Locale =
        runBlocking { noteDao.primaryStore.data.first()[NoteDao.LANGUAGE] }
            ?.let { LocaleHelper.getLocaleForLanguage(it) } ?: Locale.getDefault()

    override fun languageTag(): String = getLocale().toLanguageTag()

    override fun getRegion(): Region {
        val code = settings.getString("region", null) ?: Locale.getDefault().country
        return Region(code, Locale("", code).displayCountry)
    }

    /** Reminders come on the day and the day before, unless the settings name other days. */
    private fun remindsDaysAhead(key: String, daysAhead: Int): Flow<Boolean> = flow {
        emit(reminderSettings.getStringSet(key, setOf("0", "1"))!!.contains(daysAhead.toString()))
    }

    override fun shouldRemindHoliday(daysAhead: Int) = remindsDaysAhead("holiday_reminder_days", daysAhead)

    override fun shouldRemindNote(daysAhead: Int) = remindsDaysAhead("note_reminder_days", daysAhead)

    override fun shouldRemindBirthday(daysAhead: Int) = remindsDaysAhead("birthday_reminder_days", daysAhead)

    override fun cellAt(daysAhead: Int): CalCell? {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, daysAhead) }
        return calendarData?.cells?.firstOrNull {
            it.year == day[Calendar.YEAR] && it.month == day[Calendar.MONTH] + 1 && it.day == day[Calendar.DAY_OF_MONTH]
        }
    }

    private fun dateKey(day: Calendar) =
        String.format(Locale.ROOT, "%04d%02d%02d", day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])

    override fun notesOn(day: Calendar): CalendarNotes2 {
        val key = dateKey(day)
        return CalendarNotes2(
            key, notes.getString(key, null), notes.getBoolean("reminder_" + key, false),
            day, Calendar.getInstance(), isReminderFunctionSupported = true,
        )
    }

    /** Kept in the birthday table; a birthday falls on the same month and day every year. */
    override fun birthdaysOn(day: Calendar): List<Birthday>? =
        database.birthdayDao().getBirthdaysOn(dateKey(day).substring(4)).map { it.toBirthday() }

    override fun getLastVersionCheck(): Long = settings.getLong("last_version_check", 0L)

    /** A check is due when no version was ever stored, or the last check is a day old. */
    override fun isCalendarDataVersionCheckNeeded(): Boolean =
        database.calendarDataVersionDao().getLatestVersion() == null ||
            System.currentTimeMillis() - getLastVersionCheck() > TimeUnit.DAYS.toMillis(1)

    override suspend fun downloadVersion(): String? = noServer()

    /** The device's copy of the calendar data is the one in the database's tables. */
    override fun hasLocalCalendarData(): Boolean = database.calendarMonthDao().hasMonths()

    private fun useCalendarData(data: CalendarData) {
        calendarData = data
        RegionUtils.setRegions(data.regions)
    }

    override fun loadLocalCalendarData() {
        val region = getRegion().id
        val cells = database.calendarCellDao().getCells(region).map { it.toCalCell() }
        val regions = database.regionDao().getRegions(region).map { it.toRegion() }
        val version = database.calendarDataVersionDao().getLatestVersion()?.versionName.orEmpty()
        if (cells.isNotEmpty()) useCalendarData(CalendarData(version, cells, regions))
    }

    override fun loadBundledCalendarData() {
        calendarDataFiles.readBundled()?.let(::useCalendarData)
    }

    override fun refreshCalendarData() {
        val data = calendarData ?: return
        runBlocking { saveCalendarData(data) }
    }

    /** Writes calendar data into the tables, a year at a time, with the regions of its country. */
    suspend fun saveCalendarData(data: CalendarData, onlyYear: Int? = null) {
        val region = getRegion().id
        data.cells.filter { onlyYear == null || it.year == onlyYear }.groupBy { it.year }.forEach { (year, cells) ->
            val months = cells.groupBy { it.month }.map { (month, days) -> CalMonth(year, month, days) }
            appDatabase.saveCalendarYear(CalYear(year, months), region)
        }
        appDatabase.saveRegions(data.regions, region)
    }

    override fun updateVersion(version: String) {
        runBlocking { insertVersion(version) }
        settings.edit().putLong("last_version_check", System.currentTimeMillis()).apply()
    }

    // Calendar: the month grid (rules in MonthGrid, week labels in MonthTitlesCoroutine).

    override val localeName: String get() = getLocale().language

    override fun getPreferredLanguage(): String = getLocale().language

    override fun getDisplayLocale(): Locale = getLocale()

    override suspend fun arrangeCells(cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>) =
        cellsResult(cells, settings, notes, emptyMap<String, Any>(), emptyMap<String, Any>())

    override suspend fun cellsResult(
        cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>,
        accountColors: Map<String, *>, events: Map<String, *>,
    ) = MonthGrid.arrange(cells, settings, notes, events, { lunar.LunarCalculator.toLunarDate(it)[2] }, ::birthdaysOn)

    private val accountSettingsChanges = MutableStateFlow(0)

    override fun getAccountSettingsFlow(): Flow<AccountSettings> = accountSettingsChanges.map { getAccountSettings() }

    override suspend fun getCalMonth(year: Int, month: Int): CalMonth? = withContext(Dispatchers.IO) {
        val region = getRegion().id
        database.calendarMonthDao().getMonth(region, year, month)
            ?.toCalMonth(database.calendarCellDao().getCells(region, year, month))
    }

    override suspend fun weekNumberLabels(year: Int, month: Int, cellCount: Int) = monthTitles(year, month, cellCount)

    override suspend fun loadMonthExtras(year: Int, month: Int, cellCount: Int) = monthTitles(year, month, cellCount)
}
