package app.calendar.coroutines

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import app.base.BasePresenter
import app.calendar.CalendarDataManager
import app.calendar.CalendarState
import app.calendar.DataManager
import app.calendar.DataResult
import app.calendar.ResultStatus
import app.navigation.CalendarNavigator
import app.ui.home.HomeRoute
import app.ui.home.NavRoute
import com.velrobex.calendardatamodel.model.CalCell
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import com.velrobex.yunocalendar.revamp.ui.main.DiscoverPageUiState
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * The main screen's view model (also read as CalendarViewModel and, from Kotlin, as
 * com.velrobex.yunocalendar.revamp.ui.main.MainViewModel): the shown route, the drawer and bottom
 * bar, and the home page with its month. The screen it is attached to is the base's hostActivity
 * (the callers' navigator/host/view/activity); the navigation graph's navigator is [calendarNavigator].
 */
open class MainViewModel(@JvmField val calendarNavigator: CalendarNavigator?, dataManager: DataManager) : BasePresenter(dataManager) {
    val calendarDataManager: CalendarDataManager get() = dataManager as CalendarDataManager

    @JvmField val homePageState = MutableStateFlow(
        HomePageUiData(
            emptyList<Any>(), emptyList<Any>(), "", Pair("", ""), false,
            calendarDataManager.currentLanguage(), calendarDataManager.currentLocale(), false,
        )
    )
    @JvmField val homePageData: StateFlow<HomePageUiData> = homePageState


    /** Whether the home page shows its loading (loadingVisible, loadingState), and is not busy refreshing. */
    @JvmField val loadingVisible = MutableStateFlow(false)
    @JvmField val loadingState = MutableStateFlow(false)
    @JvmField val busyFlag = MutableStateFlow(true)

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    /** The settings' privacy options: the consent form's privacy options, then ads follow the choice (AdsConsentCheck). */
    fun onPrivacyOptionsClick() {
        val activity = hostActivity as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity ?: return
        app.ads.AdsConsentManager.getInstance(activity).showConsentForm(
            true, activity, { code, message -> app.logging.AdsLogger.log("privacy options error $code: $message") },
            { activity.lifecycleScope.launch { activity.AdsConsentCheck() } }, {},
        )
    }

    /** The settings' restore purchase: Play's purchases restored; DialogResultHandler tells the product found, or none. */
    fun onRestorePurchaseClicked() {
        val activity = hostActivity as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity ?: return
        if (shouldShowAds == app.ads.ShouldShowAds.NO) return
        activity.logScreenEvent("In App Purchase", "Restore Purchase Button Clicked")
        val source = billing.BillingManager.getInstance().billingDataSource ?: return
        val callback = DialogResultHandler(this as CalendarViewModel)
        try {
            source.restorePurchases()
            callback.onResult(source.purchaseHelper.iapRepository.purchaseMapFlow.value.filterValues { it }.keys.firstOrNull().orEmpty(), true)
        } catch (e: Exception) {
            callback.onError(e)
        }
    }

    /**
     * The settings' remove ads (as DispatchLambda#14): with ads on, Play's purchase screen for the
     * remove-ads product; the purchases are then restored, so a bought product turns the ads off, and
     * a purchase that could not start is told as an error.
     */
    fun onRemoveAdsClicked() {
        if (shouldShowAds != app.ads.ShouldShowAds.YES) return
        val activity = hostActivity as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity ?: return
        activity.logScreenEvent("In App Purchase", "Remove Ads Button Clicked")
        val productId = activity.removeAdsProductId ?: return
        val source = billing.BillingManager.getInstance().billingDataSource
        val result = source?.launchPurchase(activity, productId)
        val paid = source?.purchaseHelper?.iapRepository?.purchaseMapFlow?.value?.containsValue(true) == true
        if (result != com.android.billingclient.api.BillingClient.BillingResponseCode.OK && !paid) {
            DialogResultHandler(this as CalendarViewModel).onError(Throwable(getString(com.velrobex.yunocalendar.R.string.something_went_wrong)))
        }
    }

    /**
     * The remove-ads row's long press, for testing (as DispatchLambda#15): with ads on it tells so;
     * otherwise, once confirmed, the remove-ads purchase is given up, so it can be bought again.
     */
    fun onConsumeRemoveAdsLongClicked() {
        val activity = hostActivity as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity ?: return
        if (shouldShowAds == app.ads.ShouldShowAds.YES) {
            activity.showMessageDialog(null as String?, "Current ShouldShowAds: YES")
        } else {
            activity.showDialog(
                app.ui.content.DynamicString("Consume Remove Ads"), null, app.ui.content.DynamicString("For testing purpose only."),
                app.ui.content.ResourceString(android.R.string.ok), app.ui.content.ResourceString(android.R.string.cancel),
                { activity.removeAdsProductId?.let { billing.BillingManager.getInstance().billingDataSource?.consume(it) } }, null, false,
            )
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        loadingVisible.value = visible
    }

    /** The card flags that the card list's reset sets (flagA: banners only; both cleared for all years). */
    @JvmField val flagA = MutableStateFlow(false)
    @JvmField val flagB = MutableStateFlow(false)

    /** The home step still running, which the next one cancels and waits for. */
    @JvmField var pendingAction: Job? = null

    /**
     * The account's settings paired with this month's grid (its title, cells and week labels) as
     * [AccountSettingsFlow] pairs them; until the first pair comes, no settings and a loading grid.
     */
    @JvmField val accountSettings: StateFlow<Pair<AccountSettings?, DataResult<*>>> = Calendar.getInstance().let { today ->
        val pairs = AccountSettingsFlow(this, today[Calendar.YEAR], today[Calendar.MONTH] + 1)
        val grids = calendarDataManager.getAccountSettingsFlow().combine(
            calendarDataManager.getMonthlyArrangedCalCellWithWeekNumberLabel(today[Calendar.YEAR], today[Calendar.MONTH] + 1),
            pairs::flowCombinerFunction,
        ).filter { it.second.status != ResultStatus.LOADING }
        grids.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(null, DataResult(ResultStatus.LOADING, null, null)))
    }

    /** The home page's sections, each whether it shows and its items (the reminders also whether they are on). */
    @JvmField val hasUserGrantedPermissionCalendar = MutableStateFlow(false)
    @JvmField val events = MutableStateFlow(Pair(false, emptyList<Any?>()))
    @JvmField val datesWithSchedules = MutableStateFlow(Pair(false, emptyList<Any?>()))
    @JvmField val datesWithReminders = MutableStateFlow(Triple(false, false, emptyList<Any?>()))
    @JvmField val datesWithDiscovery = MutableStateFlow(Pair(false, emptyList<Any?>()))
    /** The sections' loads (MonthEventLoader) run one at a time in the order they start, so an earlier one can't overwrite a later one's result. */
    @JvmField val sectionLoads = kotlinx.coroutines.sync.Mutex()

    /** The home page's load ([IdleState], [LoadingState] or [ErrorState]), whether it refreshes or shows its error. */
    @JvmField val homeState = MutableStateFlow<Any>(IdleState)
    @JvmField val refreshing = MutableStateFlow(false)
    @JvmField val errorVisible = MutableStateFlow(false)

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing.value = refreshing
    }

    fun setErrorVisible(visible: Boolean) {
        errorVisible.value = visible
    }

    /** The home header's steps (RefreshCalendarHeader): the header shows, then the permission, calendar and year range are ready. */
    @JvmField val headerVisible = MutableStateFlow(false)
    @JvmField val permissionReady = MutableStateFlow(false)
    @JvmField val calendarReady = MutableStateFlow(false)
    @JvmField val rangeReady = MutableStateFlow(false)

    /** The ready flags go back to false until the header's refresh sets them again. */
    fun resetHeaderState() {
        permissionReady.value = false
        calendarReady.value = false
        rangeReady.value = false
    }

    /**
     * The home page's notification cards as their conditions now stand (the banners' cards kept):
     * newer calendar data on the server unless its update was cancelled in this session, reminders
     * on while Android doesn't let the app set exact alarms, the reminder settings not asked about
     * yet (ASKED_ABOUT_REMINDER_SETTINGS_V3), the referral prompt for a signed-in user until it was
     * dismissed (LAST_SHOWN_REFERRAL_PROMPT), and rating the app.
     */
    fun refreshCards() {
        val manager = calendarDataManager
        val stored = manager.context.getSharedPreferences(manager.context.packageName, 0)
        val data = manager.getCalendarDataLabelEvent()
        val cards = buildList {
            if (!dataUpdateCancelled && data != null &&
                app.calendar.ui2.LocaleHelper.isVersionNewer(data.availableCalendarDataVersion, data.currentCalendarDataVersion)) add(HomePageCard.DataUpdateCard)
            if (manager.getReminderSettings().reminderEnabled && !notification.NotificationChannelSetup.canScheduleExactAlarms(manager.context)) add(HomePageCard.ExactAlarmCard)
            if (!stored.getBoolean("ASKED_ABOUT_REMINDER_SETTINGS_V3", false)) add(HomePageCard.ReminderSettingsCard)
            if (manager.user != null && stored.getLong("LAST_SHOWN_REFERRAL_PROMPT", 0L) == 0L) add(ReferralCard)
            add(HomePageCard.RateAppCard)
        }
        homePageState.update { page ->
            page.copy(notificationCards = page.notificationCards.filter { it is HomePageCard.BannerOnlyCard || it is HomePageCard.ViewPagerCard } + cards)
        }
    }

    /**
     * The banners (this year's image of the region's additional info, as it was stored) and their
     * card: none once dismissed or without banners, the banner alone for one, their pager for more.
     */
    fun refreshBanners() {
        val context = calendarDataManager.context
        val stored = context.getSharedPreferences(context.packageName, 0)
            .getString("PREFERRED_REGION_ADDITIONAL_INFO_IMAGE_URL_" + Calendar.getInstance()[Calendar.YEAR], "")
        val banners = listOfNotNull(stored?.takeIf { it.isNotEmpty() }?.let { com.google.gson.Gson().fromJson(it, com.velrobex.yunocalendar.model.GalleryItem::class.java) })
        homePageState.update { page ->
            val cards = page.notificationCards.filter { it !is HomePageCard.BannerOnlyCard && it !is HomePageCard.ViewPagerCard }.toMutableList()
            if (!bannerDismissed && banners.isNotEmpty()) cards.add(0, if (banners.size == 1) HomePageCard.BannerOnlyCard else HomePageCard.ViewPagerCard)
            HomePageUiData.`copy$default`(page, cards, banners, null, null, false, null, null, false, 252)
        }
    }

    /** The home page's sections are read again (as after the calendar permission was answered): this month's, from today. */
    /** Reads the screen again: the home's sections, and the device's events, due again (read now that the calendars may be). */
    override fun refresh() {
        val today = Calendar.getInstance()
        viewModelScope.launch { MonthEventLoader(today[Calendar.MONTH], today[Calendar.YEAR], this@MainViewModel, null)(this) }
        val dataSource = calendarDataManager.dataSource
        dataSource.externalScope.launch { app.calendar.settings.CalendarDataSourceInitAccounts(dataSource, null)(this) }
    }

    /** Whether the screen reported itself fully drawn (the home page's first draw does it once). */
    @JvmField var fullyDrawnReported = false

    /** Whether the user dismissed the home banner, and cancelled the data update, in this session. */
    @JvmField var bannerDismissed = false
    @JvmField var dataUpdateCancelled = false

    /** The home page's steps start over: the header's ready flags and the cancelled data update. */
    fun resetState() {
        resetHeaderState()
        dataUpdateCancelled = false
    }

    /** Stores [settings] on the server (none: nothing). */
    fun updateSettings(settings: AccountSettings?) {
        if (settings != null) viewModelScope.launch { runCatching { calendarDataManager.updateAccountSettings(settings) } }
    }

    /** The index of the page chosen on the main screen. */
    @JvmField val selectedIndex = MutableStateFlow(0)

    /** The data manager as the discover tab's loader calls it. */
    val repository: CalendarDataManager get() = calendarDataManager
    /** The attached main screen, null while none is. */
    val view: com.velrobex.yunocalendar.revamp.ui.main.Main2Activity? get() = navigator as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

    /** The discover tab: its feed as last loaded (null before), whether it loads, has items, or shows its fallback. */
    @JvmField val uiState = MutableStateFlow<DiscoverPageUiState?>(null)
    @JvmField val loading = MutableStateFlow(false)
    @JvmField val hasItems = MutableStateFlow(false)
    @JvmField val showFallback = MutableStateFlow(false)

    /** The month that the home page shows (month 1-12). */
    @JvmField val shownMonth = MutableStateFlow(
        Calendar.getInstance().let { CalendarState(it[Calendar.YEAR], it[Calendar.MONTH] + 1) }
    )

    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val monthCells: StateFlow<List<CalCell>> = shownMonth
        .flatMapLatest { calendarDataManager.getMonthlyCalCells(it.month, it.year) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField val currentRoute = MutableStateFlow<NavRoute>(HomeRoute.INSTANCE)
    @JvmField val drawerEnabled = MutableStateFlow(true)
    @JvmField val bottomBarVisible = MutableStateFlow(true)

    @JvmField val fabVisible = MutableStateFlow(true)

    /** Shows the route; the drawer, bottom bar and button come back until the route hides them. */
    fun setCurrentRoute(route: NavRoute) {
        currentRoute.value = route
        drawerEnabled.value = true
        bottomBarVisible.value = true
        fabVisible.value = true
    }

    fun setFabVisible(visible: Boolean) {
        fabVisible.value = visible
    }

    fun setDrawerEnabled(enabled: Boolean) {
        drawerEnabled.value = enabled
    }

    /** The drawer's openings that the menu button asked for (DrawerToggleAction): the screen opens the drawer at each new count. */
    @JvmField val drawerOpenRequests = MutableStateFlow(0)

    /** The menu button's flow ends (after its interstitial, if one showed): the drawer opens. */
    fun finishFlow() {
        drawerOpenRequests.value++
    }

    /** Whether the main screen shows ads now: the stored choice, and none for an ad-free account (as ShowAdsMapping maps it). */
    fun shouldShowAds(): app.ads.ShouldShowAds =
        if (calendarDataManager.cachedUserProfile?.showAds == false) app.ads.ShouldShowAds.NO else calendarDataManager.adsPreferences.shouldShowAds()

    fun setBottomBarVisible(visible: Boolean) {
        bottomBarVisible.value = visible
    }

    /** Moves the home page's month by [months] (negative: back). */
    fun moveMonth(months: Int) {
        val shown = shownMonth.value
        val day = Calendar.getInstance().apply { clear(); set(shown.year, shown.month - 1, 1); add(Calendar.MONTH, months) }
        shownMonth.value = CalendarState(day[Calendar.YEAR], day[Calendar.MONTH] + 1)
    }

    /** Whether the app-update prompt was shown already (it shows once). */
    @JvmField var promptShown = false

    @JvmField val visible = MutableStateFlow(false)

    fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    /** The dialog that the screen shows, as its dismiss listeners leave it (null: the screen is gone). */
    @JvmField val dialogState = MutableStateFlow<dialog.DialogType?>(null)

    fun setDialogState(type: dialog.DialogType?) {
        dialogState.value = type
    }

    /** Has the screen check (and ask for) the permission to read the device's calendar. */
    fun checkPermissions() {
        hostActivity?.checkCalendarPermissions()
    }

    /** Whether the home page warns that Android restricts the app while it goes unused. */
    @JvmField val unusedAppRestrictionWarning = MutableStateFlow(false)

    /** Shows the warning when the app is restricted and the warning was not dismissed before. */
    fun checkUnusedAppRestriction(restricted: Boolean) {
        unusedAppRestrictionWarning.value = restricted &&
            !prefs.getBoolean(UNUSED_APP_RESTRICTION_WARNING_DISMISSED, false)
    }

    /** Hands an error of the main screen's steps to the attached screen. */
    fun handleError(error: Throwable) {
        hostActivity?.handleError(error)
    }

    fun dismissUnusedAppRestrictionWarning() {
        prefs.edit().putBoolean(UNUSED_APP_RESTRICTION_WARNING_DISMISSED, true).apply()
        unusedAppRestrictionWarning.value = false
    }

    private val prefs get() = calendarDataManager.context.getSharedPreferences("main_screen", android.content.Context.MODE_PRIVATE)

    private companion object {
        const val UNUSED_APP_RESTRICTION_WARNING_DISMISSED = "unused_app_restriction_warning_dismissed"
    }

    /** Whether ads are shown, as stored, unless paid for or the account is ads-free (the view models' ads flow). */
    override fun observeAdsFlow(): Flow<*> = calendarDataManager.adsPreferences.shouldShowAdsFlow

    // Whether ads are shown follows the ads flow (as the view models' ads collectors keep it, AdsFlowCollector#17).
    init { viewModelScope.launch { observeAdsFlow().collect { shouldShowAds = it as app.ads.ShouldShowAds } } }
}
