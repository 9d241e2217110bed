package app.calendar

import android.content.Context
import android.content.res.Configuration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.ads.AdsPreferences
import app.calendar.settings.NoteDao
import app.calendar.ui2.LocaleHelper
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
import common.RegionUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.io.File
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
import app.calendar.settings.ProfileRefreshPolicy
import datastore.SharedPreferencesDataStore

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
        if (settings.contains(FIRST_VERSION)) InstallationRecord(settings.getInt(FIRST_VERSION, 0), settings.getString("installation_device_id", null), settings.getBoolean("installation_force_logged_out", false)) else null
    }

    override fun needsUpdate(): Boolean = settings.getInt(STARTED_VERSION, -1) != appVersionCode

    override fun getVersionFlow(year: Int): Flow<CalendarVersion?> = versions.asStateFlow().map {
        settings.getString(DATA_VERSION + year, null)?.let { version -> CalendarVersion(year, version) }
    }

    override suspend fun prepareStartup() = withContext(Dispatchers.IO) {
        if (!settings.contains(FIRST_VERSION)) {
            settings.edit().putInt(FIRST_VERSION, appVersionCode).commit()
        }
        Unit
    }

    override suspend fun completeStartup() = withContext(Dispatchers.IO) {
        val year = Calendar.getInstance()[Calendar.YEAR]
        settings.edit()
            .putString(DATA_VERSION + year, context.getString(R.string.v_number))
            .putInt(STARTED_VERSION, appVersionCode)
            .commit()
        versions.value++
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
        const val DATA_VERSION = "calendar_data_version_"
    }

    // What the background workers use: settings in shared preferences, calendar data in the app's
    // files; what the server holds comes through the Server section below.

    private val settings = context.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
    private val reminderSettings = context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)
    private val notes = context.getSharedPreferences("calendar_notes", Context.MODE_PRIVATE)
    private val birthdays = context.getSharedPreferences("birthdays", Context.MODE_PRIVATE)
    private val calendarDataFiles = CalendarDataFiles(context)
    @Volatile private var calendarData: CalendarData? = null

    /** Set by signing in; nobody is signed in until then. */
    override var user: UserProfile? = null

    override val shouldShowAdsFlow = adsPreferences.adsEnabled.map { if (it) ShouldShowAds.YES else ShouldShowAds.NO }

    @Volatile private var statusMessage: String? = null

    override fun clearSession() {
        user = null
        useToken(apiClient, null)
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

    /** The profile is saved through [profileRefreshPolicy], whose refresh rule this is. */
    private val profileRefreshPolicy = ProfileRefreshPolicy(
        SharedPreferencesDataStore(PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/user_profile.preferences_pb") }),
        SharedPreferencesDataStore(PreferenceDataStoreFactory.create { File(context.filesDir, "datastore/profile_sync.preferences_pb") }),
    )

    override fun isProfileCacheExpired(): Boolean = runBlocking { profileRefreshPolicy.isRefreshDue() }

    override fun shouldDownloadProfile(): Boolean = SessionManager.hasSession(context)

    override fun isAccountSettingsBackupRequired(): Boolean = settings.getBoolean("account_settings_backup_required", false)

    override fun setIsAccountSettingsBackupRequired(required: Boolean) {
        settings.edit().putBoolean("account_settings_backup_required", required).apply()
    }

    override fun getAccountSettingsLastUploadTime(): Long = settings.getLong("account_settings_upload_time", 0L)

    override fun setAccountSettingsLastUploadTime(time: Long) {
        settings.edit().putLong("account_settings_upload_time", time).apply()
    }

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

    /** Kept as "yyyyMMdd|name" entries; a birthday falls on the same month and day every year. */
    override fun birthdaysOn(day: Calendar): List<Birthday>? {
        val monthDay = dateKey(day).substring(4)
        return birthdays.getStringSet("birthdays", null).orEmpty()
            .map { Birthday(it.substringBefore('|'), it.substringAfter('|')) }
            .filter { it.dateKey.substring(4) == monthDay }
    }

    override fun getLastVersionCheck(): Long = settings.getLong("last_version_check", 0L)

    /** A check is due when no version was ever stored, or the last check is a day old. */
    override fun isCalendarDataVersionCheckNeeded(): Boolean =
        settings.getString("calendar_data_version", null) == null ||
            System.currentTimeMillis() - getLastVersionCheck() > TimeUnit.DAYS.toMillis(1)

    override fun hasLocalCalendarData(): Boolean = calendarDataFiles.hasLocal()

    private fun useCalendarData(data: CalendarData) {
        calendarData = data
        RegionUtils.setRegions(data.regions)
    }

    override fun loadLocalCalendarData() {
        calendarDataFiles.readLocal()?.let(::useCalendarData)
    }

    override fun loadBundledCalendarData() {
        calendarDataFiles.readBundled()?.let(::useCalendarData)
    }

    override fun refreshCalendarData() {
        calendarData?.let(calendarDataFiles::writeLocal)
    }

    override fun updateVersion(version: String) {
        settings.edit().putString("calendar_data_version", version).putLong("last_version_check", System.currentTimeMillis()).apply()
    }


    // Server: what the app's server holds, through [apiClient]. Its address is the setting
    // DefaultApiClient.BASE_URL_SETTING in these preferences; the session token is kept under
    // "session_token".

    private val gson = Gson()

    override val apiClient: DefaultApiClient by lazy {
        DefaultApiClient(context) { settings.getString(DefaultApiClient.BASE_URL_SETTING, null) }
            .also { client -> settings.getString(SessionManager.TOKEN, null)?.let { useToken(client, it) } }
    }

    private fun useToken(client: DefaultApiClient, token: String?) {
        client.tokenStore.setApiToken(token)
        client.requestBodyProvider.requiredRequestBody.token = token
    }

    /** Keeps the signed-in account's token and profile. */
    private suspend fun startSession(profile: UserProfile) {
        settings.edit().putString(SessionManager.TOKEN, profile.token).apply()
        profileRefreshPolicy.saveProfile(profile)
        useToken(apiClient, profile.token)
        user = profile
    }

    private suspend fun signIn(path: String, body: Map<String, String>, loginMethod: String): DataResult =
        try {
            val response = withContext(Dispatchers.IO) { apiClient.post(path, LoginApiResponse::class.java, body) }
            if (!response.hasError() && response.hasData()) startSession(response.data.copy(loginMethod = loginMethod))
            DataResultFactory.success(response)
        } catch (e: Exception) {
            DataResultFactory.error(e)
        }

    override suspend fun login(email: String, password: String): DataResult =
        signIn(DefaultApiClient.Paths.LOGIN, mapOf("email" to email, "password" to password), "EMAIL_PASSWORD")

    override suspend fun loginWithThirdParty(email: String, idToken: String): DataResult =
        signIn(DefaultApiClient.Paths.LOGIN_THIRD_PARTY, mapOf("email" to email, "idToken" to idToken), "GOOGLE_SIGN_IN")

    override suspend fun register(name: String, email: String, password: String, birthDate: Date?): ApiResponse {
        val body = mapOf("name" to name, "email" to email, "password" to password, "dateOfBirth" to birthDate?.let(::isoDate))
        return withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.REGISTER, ApiResponse::class.java, body) }
    }

    override suspend fun sendVerificationEmail(email: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.VERIFICATION_EMAIL, ApiResponse::class.java, mapOf("email" to email)) }

    override suspend fun isEmailExisted(email: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.EMAIL_EXISTS, ApiResponse::class.java, mapOf("email" to email)) }

    /** The server's profile of the account, with this sign-in's token and login method, which only the device knows. */
    override suspend fun getUserProfile(): GetUserProfileApiResponse {
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.PROFILE, GetUserProfileApiResponse::class.java) }
        return GetUserProfileApiResponse(response.data?.copy(token = user?.token.orEmpty(), loginMethod = user?.loginMethod.orEmpty()))
    }

    override suspend fun fetchUserProfile(): GetUserProfileApiResponse = getUserProfile()

    override suspend fun saveUserProfile() {
        getUserProfile().data?.let { startSession(it.copy(token = settings.getString(SessionManager.TOKEN, null).orEmpty())) }
    }

    override suspend fun updateProfile(profile: UpdateUserProfile): GetUserProfileApiResponse {
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.UPDATE_PROFILE, GetUserProfileApiResponse::class.java, profile) }
        response.data?.let { user = it.copy(token = user?.token.orEmpty(), loginMethod = user?.loginMethod.orEmpty()) }
        return response
    }

    /** Deletes the account on the server and ends its session here. */
    override suspend fun deleteAccount(request: DeleteAccountRequest): ApiResponse {
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.DELETE_ACCOUNT, ApiResponse::class.java, request) }
        clearSession()
        return response
    }

    /** The account settings last uploaded or downloaded, else the defaults. */
    override fun getAccountSettings(): AccountSettings =
        settings.getString("account_settings", null)?.let { gson.fromJson(it, AccountSettings::class.java) } ?: AccountSettings()

    override suspend fun uploadAccountSettings(settings: AccountSettings): ApiResponse {
        val response = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.UPLOAD_ACCOUNT_SETTINGS, ApiResponse::class.java, settings) }
        this.settings.edit().putString("account_settings", gson.toJson(settings)).apply()
        return response
    }

    /** Downloads the account's settings from the server and keeps them. */
    override suspend fun fetchAccountSettings(): AccountSettings {
        val downloaded = withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.ACCOUNT_SETTINGS, AccountSettings::class.java) }
        settings.edit().putString("account_settings", gson.toJson(downloaded)).apply()
        return downloaded
    }

    override suspend fun uploadPushNotificationToken(pushToken: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.PUSH_TOKEN, ApiResponse::class.java, mapOf("pushToken" to pushToken)) }

    override suspend fun uploadOrderId(orderId: String): ApiResponse =
        withContext(Dispatchers.IO) { apiClient.post(DefaultApiClient.Paths.ORDER_ID, ApiResponse::class.java, mapOf("orderId" to orderId)) }

    /** The version of the calendar data this device uses: the one last downloaded, else the bundled one. */
    private fun currentDataVersion(): String =
        settings.getString("calendar_data_version", null) ?: calendarData?.version ?: context.getString(R.string.v_number)

    override suspend fun checkForNewDataVersion(forceCheck: Boolean): String {
        if (!forceCheck && !isCalendarDataVersionCheckNeeded()) return ""
        val latest = withContext(Dispatchers.IO) { apiClient.get(DefaultApiClient.Paths.CALENDAR_DATA_VERSION, CalendarVersionReply::class.java) }.version
        settings.edit().putLong("last_version_check", System.currentTimeMillis()).apply()
        return if (LocaleHelper.isVersionNewer(latest, currentDataVersion())) latest else ""
    }

    override suspend fun downloadCalendarData(version: String) {
        val data = withContext(Dispatchers.IO) {
            apiClient.get(DefaultApiClient.Paths.CALENDAR_DATA, CalendarData::class.java, "version" to version)
                .also(calendarDataFiles::writeLocal)
        }
        useCalendarData(data)
        val editor = settings.edit()
        data.cells.map { it.year }.distinct().forEach { editor.putString(DATA_VERSION + it, data.version) }
        editor.commit()
        updateVersion(data.version)
        versions.value++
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

    @Volatile private var discoverFeed: DiscoverFeed? = null

    /**
     * The discover feed of the device's region as (featured groups, featured items, all items);
     * downloaded once, then again only when [forceRefresh].
     */
    override suspend fun loadDiscoveries(forceRefresh: Boolean): DataResult =
        try {
            val feed = discoverFeed.takeUnless { forceRefresh }
                ?: withContext(Dispatchers.IO) { apiClient.get(DefaultApiClient.Paths.DISCOVER, DiscoverFeed::class.java, "region" to getRegion().id) }
                    .also { discoverFeed = it }
            DataResultFactory.success(Triple(feed.featured, feed.featuredContent, feed.items))
        } catch (e: Exception) {
            DataResultFactory.error(e)
        }

    /** This year's long weekends of the device's region, in each language of the calendar data. */
    override suspend fun getLongWeekend(): LongWeekendLocalisedData =
        withContext(Dispatchers.IO) {
            apiClient.get(DefaultApiClient.Paths.LONG_WEEKEND, LongWeekendLocalisedData::class.java, "year" to Calendar.getInstance()[Calendar.YEAR], "region" to getRegion().id)
        }

    private class CalendarVersionReply(val version: String)

    private fun isoDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date)

    // Account

    override fun clearLocalTables() {
        notes.edit().clear().apply()
        birthdays.edit().clear().apply()
    }

    override fun setUserProfileModel(profile: UserProfile?) {
        user = profile
    }

    override suspend fun refreshAccount(appUserStatusChange: Int?) {
        appUserStatusChange?.let { settings.edit().putInt("account_state", it).apply() }
    }

    override suspend fun updateInstallationRecord(record: InstallationRecord) {
        settings.edit().putInt(FIRST_VERSION, record.firstVersionNumber).putString("installation_device_id", record.deviceId)
            .putBoolean("installation_force_logged_out", record.forceLoggedOut).apply()
    }

    override fun setCurrentState(state: Int) {
        settings.edit().putInt("account_state", state).apply()
        clearSession()
    }
}
