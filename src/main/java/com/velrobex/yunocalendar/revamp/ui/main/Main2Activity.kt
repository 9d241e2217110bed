package com.velrobex.yunocalendar.revamp.ui.main

import theme.AppTheme
import routes.CalendarRoutes
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.calendar.coroutines.DelayedRetry
import app.calendar.coroutines.HostActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.calendar.CalendarState
import app.date.CalendarDate
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.MainScreenLambda
import app.calendar.coroutines.Main2ActivityRunnable
import app.di.AppComponent2
import app.logging.AdsLogger
import app.onboarding.OnboardingPresenter
import app.onboarding.OnboardingRoute
import app.navigation.CalendarNavigator
import app.preferences.UserPreferences
import app.ui.home.DiscoveryRoute
import app.ui.home.HomeRoute
import app.ui.home.SchedulesRoute
import app.ui.home.YearsRoute
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import dagger.hilt.internal.GeneratedComponentManager
import android.app.AlertDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PackageManagerCompat
import app.calendar.coroutines.MainActivityActions
import app.ui.content.ResourceString
import app.ui.content.TextSource
import com.google.common.util.concurrent.o_2
import com.velrobex.yunocalendar.R
import app.calendar.coroutines.PromptCheck
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormActivity
import com.velrobex.auth.YunoUser
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The launcher activity: the app's main screen, drawn with Compose. */
class Main2Activity : YunoCalendarIapBaseComposeActivity(), HostActivity {
    private val component: AppComponent2
        get() = (application as GeneratedComponentManager<*>).generatedComponent() as AppComponent2

    /** The main screen's view model, from the application graph's factory. */
    lateinit var mainViewModel: MainViewModel
        private set

    /** The navigator of the main screen's graph (its navController is this screen's). */
    val navigator: CalendarNavigator get() = component.navigatorProvider.get()
    val navigationState: CalendarNavigator get() = navigator

    private val navigatorEvents: (String) -> Unit = { event ->
        when (event) {
            "CHANGED_LANGUAGE", "CHANGED_THEME" -> recreate()
            else -> mainViewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainViewModel = ViewModelProvider.create(this, component.viewModelFactory)[CalendarViewModel::class]
        mainViewModel.hostActivity = this
        navigator.eventListeners.add(navigatorEvents)
        val shown = mainViewModel.shownMonth.value
        val preferences = UserPreferences(mainViewModel.calendarDataManager.currentLocale(), mainViewModel.calendarDataManager.currentLanguage())
        val tabs = listOf(HomeRoute.INSTANCE, YearsRoute.INSTANCE, SchedulesRoute.INSTANCE, DiscoveryRoute.INSTANCE)
        // The kept theme; a change recreates the screen (Main2ActivityRunnable#1).
        val darkTheme = kotlinx.coroutines.runBlocking {
            AppTheme.selectedTheme(this@Main2Activity, mainViewModel.calendarDataManager.settingsController.accountSettingsPreferencesDataStore)
        } == 2
        setContent { AppTheme.content(darkTheme) {
            val navController = rememberNavController()
            val rootNavController = rememberNavController()
            val snackbarHostState = remember { SnackbarHostState() }
            SideEffect { navigator.navController = navController }
            androidx.compose.runtime.LaunchedEffect(navController) { navController.currentBackStackEntryFlow.first(); openCalendarCell() }
            MainScreenLambda(
                mainViewModel, navController, rootNavController, true, true, snackbarHostState,
                {}, app.calendar.coroutines.NavigateActionLambda(0, navController, mainViewModel as CalendarViewModel), ::onDateSelected, {}, {}, { _: Any?, _: Any? -> }, {}, app.calendar.coroutines.MainActivityAction(this@Main2Activity, 1), {},
                ::onDrawerItemClick, preferences, tabs, drawerUser.value, CalendarState(shown.year, shown.month),
                HomeRoute.INSTANCE.route, {}, 0, 0, 0, 0,
            ).invoke(currentComposer, 0)
            OnboardingRoute(onboardingPresenter)
        } }
        onboardingPresenter.hostActivity = this
        // The message the app was opened with, else the prompt of an installation that isn't new.
        lifecycleScope.launch { onboardingPresenter.submitLoginIfValid() || onboardingPresenter.runInitialSetup() }
        // Ads are set up from the stored choice, then consent is gathered.
        lifecycleScope.launch { app.calendar.coroutines.MainActivityAdsCheck(this@Main2Activity).invoke(this) }
        // Billing's purchases flow: owning any product removes the ads (as AdsFlowCollector#13's PurchaseMapUpdater).
        lifecycleScope.launch { iap.IapManager.getInstance(this@Main2Activity).iapHelper?.iapRepository?.purchaseMapFlow?.collect { mainViewModel.calendarDataManager.settingsStore.userHasPaidToRemoveAds.value = it.containsValue(true) } }
        // The reminder topic of the reminder hour is subscribed to and the wake-up alarm set.
        lifecycleScope.launch { app.calendar.coroutines.ReminderTopicSync(mainViewModel).sync() }
    }

    /** Moves the push subscription from [previousTopic] to the [reminderTime] hour's topic and sets the reminder alarm. */
    fun scheduleReminderAlarm(reminderTime: Int, previousTopic: String, isLegacytopic: Boolean) =
        mainViewModel.calendarDataManager.reminderStore.scheduleReminder(reminderTime, previousTopic, isLegacytopic)

    /** The screen's ads manager: the one that AdsInitializer gave the consent manager. */
    val adsManager: app.ads.display.AdsDisplayInvalidator get() = app.ads.AdsConsentManager.getInstance(this).adsUiHelper

    /** A feedback that could not be sent: its message tells why. */
    @JvmField val feedbackHandler = app.feedback.FeedbackHandler { messageRes -> showMessageDialog(null as String?, getString(messageRes)) }

    /** The product that removes the ads (billing's subscription, IapInitializer). */
    val removeAdsProductId: String? get() = getString(R.string.iap_google_sku_vip_one)

    /** What runs once the interstitial shown over the screen closes; null for nothing. */
    var pendingOnDone: (() -> Unit)? = null

    override fun afterInterstitial() {
        pendingOnDone?.invoke()
    }

    /** Whether the main screen loads its banner. */
    var isBannerEnabled: Boolean = true

    /** Whether the screen is in the foreground (resumed). */
    val isForeground: Boolean get() = lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)

    /** The first run's onboarding over the main screen. */
    val onboardingPresenter: OnboardingPresenter by lazy {
        ViewModelProvider.create(this, component.viewModelFactory)[OnboardingPresenter::class]
    }

    /** The settings screen's view model (SettingsPresenter, Main2ViewModel); this screen is its navigator. */
    val settingsViewModel: app.main.SettingsViewModel by lazy {
        ViewModelProvider.create(this, component.viewModelFactory)[app.main.SettingsViewModel::class].also { it.navigator = this }
    }

    /** The message that the app was opened with (a notification's title, body, image and link); null without one. */
    val messageTitle: String? get() = intent?.getStringExtra("title")
    val body: String? get() = intent?.getStringExtra("body")
    val imageUrl: String? get() = intent?.getStringExtra("imageUrl")
    val websiteUrl: String? get() = intent?.getStringExtra("websiteUrl")

    /** The screen's name in logged messages, as the onboarding sets it. */
    var screenName: String?
        get() = screenTag
        set(value) { screenTag = value }

    /** The user that the drawer's header shows, null when nobody is signed in. */
    private val drawerUser = androidx.compose.runtime.mutableStateOf<YunoUser?>(null)

    override fun onStart() {
        super.onStart()
        onUpdateDrawerHeader(UpdateDrawerHeaderEvent())
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The sign-in state changed: the drawer's header shows who is signed in now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDrawerHeader(event: UpdateDrawerHeaderEvent) {
        drawerUser.value = mainViewModel.calendarDataManager.user?.let { YunoUser(it.email, null, it.name) }
    }

    /** Tells the user the sign-in state's text. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowLoginState(event: ShowLoginStateEvent) {
        android.widget.Toast.makeText(this, event.text.resolveInContext(this), android.widget.Toast.LENGTH_LONG).show()
    }

    /** Opened again with a discover category (DiscoveryDetailsActivity.openCategory): its discover list. */
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.getStringExtra(DiscoveryDetailsActivity.EXTRA_CATEGORY)?.let { discovery.DiscoveryListLauncher.launch(this, it) }
    }

    override fun onResume() {
        super.onResume()
        checkUnusedAppRestriction()
        lifecycleScope.launch { if (PromptCheck(mainViewModel as CalendarViewModel)) showAppUpdatePrompt() }
    }

    /** Android 11 and later restrict an unused app unless the user exempted it. */
    private fun checkUnusedAppRestriction() = mainViewModel.checkUnusedAppRestriction(
        android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R &&
            PackageManagerCompat.areUnusedAppRestrictionsAvailable(packageManager) && !packageManager.isAutoRevokeWhitelisted
    )

    /** Asks whether to update the app, once: Update opens the store's page, Later closes. */
    fun showAppUpdatePrompt() {
        mainViewModel.promptShown = true
        showAlertDialog(
            ResourceString(R.string.app_update_title), null, ResourceString(R.string.app_update_message),
            ResourceString(R.string.app_update_update), ResourceString(R.string.app_update_later),
            MainActivityActions(this, 9), MainActivityActions(this, 10), true,
        )
    }

    /** An alert with a title, message and up to two buttons, each running its action (if any) and closing it. */
    fun showAlertDialog(
        title: TextSource?, titleArgs: Any?, message: TextSource?, positiveText: TextSource?, negativeText: TextSource?,
        onPositive: (() -> Any?)?, onNegative: (() -> Any?)?, cancelable: Boolean,
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this).apply {
            title?.let { setTitle(it.resolveInContext(this@Main2Activity)) }
            message?.let { setMessage(it.resolveInContext(this@Main2Activity)) }
            positiveText?.let { setPositiveButton(it.resolveInContext(this@Main2Activity)) { _, _ -> onPositive?.invoke() } }
            negativeText?.let { setNegativeButton(it.resolveInContext(this@Main2Activity)) { _, _ -> onNegative?.invoke() } }
            setCancelable(cancelable)
        }.show()
    }

    /** Explains that Android restricts the unused app: Settings opens its system settings, Cancel dismisses the warning. */
    fun showUnusedAppRestrictionDialog() = showAlertDialog(
        ResourceString(R.string.app_restricted), null, ResourceString(R.string.unused_app_restricted),
        ResourceString(R.string.unused_app_restriction_settings), ResourceString(android.R.string.cancel),
        MainActivityActions(this, 7), MainActivityActions(this, 8), true,
    )

    /** Tells that the restore found the purchase (the restore purchase's callback, DialogResultHandler). */
    fun showRestrictedAlert() = showAlertDialog(
        ResourceString(R.string.settings_restore_purchase), null, ResourceString(R.string.purchase_restored),
        ResourceString(android.R.string.ok), null, null, null, true,
    )

    /** A message with its title and OK (the day's hidden holidays' heads-up). */
    fun showAlert(title: String, message: String) = showMessageDialog(title, message)

    /** Tells that the request failed. */
    fun showErrorAlert() = showAlertDialog(
        null, null, ResourceString(R.string.something_went_wrong), ResourceString(android.R.string.ok), null, null, null, true,
    )

    /** What a screen that asks for an email and its PIN gets back; null while none asks. */
    @JvmField var emailPinCallback: ((String, String) -> Unit)? = null

    /** The screen's name in logged messages; null for the activity's own. */
    @JvmField var screenTag: String? = null
    var action: String?
        get() = screenTag
        set(value) { screenTag = value }

    /** Opens the system screens of the app's settings (the unused-app restriction's among them). */
    @JvmField val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Back from the settings: the restriction may have changed.
        checkUnusedAppRestriction()
    }

    /** Opens the screens whose result leads on to the onboarding settings (the referral form after a first sign-in). */
    @JvmField val calendarLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        navigateToOnBoardingSettings()
    }

    /** Saves the notes and birthdays backup to the file the user names (the settings' backup row). */
    @JvmField val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) mainViewModel.viewModelScope.launch { app.calendar.coroutines.NotesBackup(mainViewModel, uri).backup() }
    }

    /** Restores the notes and birthdays from the backup file the user picked (the settings' restore row): what was restored, or the error, is shown. */
    @JvmField val calendarPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (uri != null) lifecycleScope.launch {
            app.calendar.coroutines.BackupRestoreContinuation(mainViewModel, uri, null).invoke(this)
            mainViewModel.refresh()
        }
    }

    /** Asks before an outside page opens: [onConfirm] opens it, [onCancel] stays. */
    fun showConfirmDialog(onConfirm: () -> Unit, onCancel: () -> Unit) = showMessageDialog(
        null, null, ResourceString(R.string.external_link_message), ResourceString(android.R.string.ok),
        ResourceString(android.R.string.cancel), onConfirm, onCancel, true,
    )

    /** Runs once the notification permission that p_2.T asked for is answered (the reminder settings' ChannelCallback). */
    @JvmField var onNotificationsAnswered: Function0<*>? = null

    /** Counts the times that notifications were found allowed (ChannelCallback); the reminder settings read their state again on each. */
    @JvmField val notificationsAllowed = kotlinx.coroutines.flow.MutableStateFlow(0)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == com.google.common.util.concurrent.p_2.REQUEST_CODE_NOTIFICATIONS) onNotificationsAnswered?.also { onNotificationsAnswered = null }?.invoke()
    }

    /** Asks, once the screen is ready, for the permission to post notifications (Android 13 and later). */
    fun setNotificationsEnabled(enabled: Boolean) {
        if (enabled && android.os.Build.VERSION.SDK_INT >= 33 &&
            checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATIONS)
    }

    /** An email to the app's support, the subject being the string [subjectRes]. */
    fun sendContactUsEmail(subjectRes: Int) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:" + getString(R.string.contact_us_email)))
            .putExtra(android.content.Intent.EXTRA_SUBJECT, getString(subjectRes))
        try {
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            AdsLogger.log("Contact us: no email app")
        }
    }

    /**
     * A month and a year to pick, the years from the least to the greatest of [years] and the month
     * names in [locale], starting at the zero-based [monthIndex] of [year]; [onSelected] gets the year and the month (1-12).
     */
    fun showMonthYearPicker(years: IntArray, locale: String?, monthIndex: Int, year: Int, onSelected: (Int, Int) -> Any?) {
        if (isFinishing) return
        val months = java.text.DateFormatSymbols.getInstance(locale?.let { java.util.Locale.forLanguageTag(it) } ?: java.util.Locale.getDefault()).months
        val monthPicker = android.widget.NumberPicker(this).apply {
            minValue = 1; maxValue = 12; displayedValues = months.copyOfRange(0, 12); value = (monthIndex + 1).coerceIn(1, 12)
        }
        val yearPicker = android.widget.NumberPicker(this).apply {
            minValue = years.minOrNull() ?: year; maxValue = years.maxOrNull() ?: year; value = year; wrapSelectorWheel = false
        }
        val pickers = android.widget.LinearLayout(this).apply {
            gravity = android.view.Gravity.CENTER
            addView(monthPicker)
            addView(yearPicker)
        }
        AlertDialog.Builder(this).setView(pickers)
            .setPositiveButton(android.R.string.ok) { _, _ -> onSelected(yearPicker.value, monthPicker.value) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** What the note's date picker hands back. */
    fun interface OnAddEditNoteDatePicker {
        fun onAddEditNoteDatePicker(date: CalendarDate)
    }

    /** A date between [minDate] and [maxDate] to pick, in [locale], the weeks starting on [firstDayOfWeek] (1 Sunday to 7 Saturday). */
    fun showNumberPickerDialog(
        locale: java.util.Locale, firstDayOfWeek: Int, initialSelectedDate: CalendarDate, minDate: CalendarDate,
        maxDate: CalendarDate, onAddEditNoteDialog: OnAddEditNoteDatePicker,
    ) {
        if (isFinishing) return
        val context = createConfigurationContext(android.content.res.Configuration(resources.configuration).apply { setLocale(locale) })
        fun millis(date: CalendarDate) = java.util.Calendar.getInstance().apply { clear(); set(date.year, date.month - 1, date.day) }.timeInMillis
        val dialog = android.app.DatePickerDialog(context, { _, year, month, day ->
            onAddEditNoteDialog.onAddEditNoteDatePicker(CalendarDate(year, month + 1, day))
        }, initialSelectedDate.year, initialSelectedDate.month - 1, initialSelectedDate.day)
        dialog.datePicker.minDate = millis(minDate)
        dialog.datePicker.maxDate = millis(maxDate)
        dialog.datePicker.firstDayOfWeek = firstDayOfWeek
        dialog.show()
    }

    /** The holidays list of the main screen's graph. */
    fun navigateToHoliday() {
        navigator.navController?.navigate(routes.CalendarRoutes.holiday.route)
    }

    /** A holiday of the holidays list, its "add to the calendar?" confirmed: added as [addFestDayToCalendar] adds it. */
    fun openFestDayItem(item: com.velrobex.yunocalendar.revamp.data.model.FestDayItem) = addFestDayToCalendar(item)

    /** The calendar app's new all-day event on [item]'s day, titled with its name. */
    fun addFestDayToCalendar(item: com.velrobex.yunocalendar.revamp.data.model.FestDayItem) {
        val day = java.util.Calendar.getInstance().apply { clear(); set(item.festDay.year, item.festDay.month - 1, item.festDay.day) }
        startActivity(
            android.content.Intent(android.content.Intent.ACTION_INSERT, android.provider.CalendarContract.Events.CONTENT_URI)
                .putExtra(android.provider.CalendarContract.Events.TITLE, item.title?.resolveInContext(this))
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_BEGIN_TIME, day.timeInMillis)
                .putExtra(android.provider.CalendarContract.EXTRA_EVENT_ALL_DAY, true)
        )
    }

    /** The birthday list of the main screen's graph. */
    fun navigateToBirthday() {
        navigator.navController?.navigate(routes.CalendarRoutes.birthday.route)
    }

    /** The onboarding settings: the settings screen of the main screen's graph. */
    fun navigateToOnBoardingSettings() {
        navigator.navController?.navigate(routes.CalendarRoutes.settings.route)
    }

    /** The reminder settings of the main screen's graph, where the graph holds them; else the request is logged. */
    fun navigateToReminderSettings() {
        val navController = navigator.navController
        val route = routes.CalendarRoutes.reminderSettings.route
        if (navController?.graph?.findNode(route) != null) navController.navigate(route)
        else AdsLogger.log("Reminder settings: its screen is not in this build")
    }

    fun logMessage(message: String, tag: String) = AdsLogger.log("$tag: $message")

    fun logScreenEvent(screen: String, event: String) = o_2.M(this, screen, event)

    /** The print banner's offer is not part of this build: the press is logged. */
    fun openPrintBanner() = logScreenEvent("Home Screen", "Print Banner Pressed")

    /** The account settings last shown (handed back to the view model when the birth-date picker can't open). */
    @JvmField var showSnapshot: com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings? = null

    /** Closes what covers the screen for the settings (the loading dialog). */
    fun hideSettingsPanel() = hideLoading()

    /** The home page's "view all events": the schedules tab. */
    @JvmField val onBackPressedCallback: () -> Unit = { navigator.navController?.navigate(app.ui.home.SchedulesRoute.INSTANCE.route) }

    /** Back goes back in the main screen's graph first (as NavHost does on a device), then leaves. */
    @Deprecated("Deprecated in Android")
    override fun onBackPressed() {
        if (navigator.navController?.popBackStack() != true) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        navigator.eventListeners.remove(navigatorEvents)
        if (navigator.navController != null) navigator.navController = null
        super.onDestroy()
    }

    /** A day (year, month 1-12, day; day -1 for the whole month) chosen on the main screen. */
    private fun onDateSelected(date: Any?) {
        val (year, month, day) = date as Triple<*, *, *>
        onCalendarCellClicked(year as Int, month as Int, day as Int)
    }

    /** The drawer's items, by their index in DRAWER_ITEMS. */
    private fun onDrawerItemClick(item: Any?) = when (item) {
        0 -> navigateToAccount()
        1 -> navigateToHoliday()
        2 -> navigateToBirthday()
        3 -> navigateToReminderSettings()
        4 -> navigateToReferral()
        5 -> navigator.navController?.navigate(routes.CalendarRoutes.settings.route)
        6 -> navigator.navController?.navigate(CalendarRoutes.notes.route)
        7 -> navigator.navController?.navigate(screens.MORE_INFO_ROUTE)
        else -> AdsLogger.log("Drawer item $item: its screen is not in this build")
    }

    /** The account screen for a signed-in user, else the sign-in screen. */
    fun navigateToAccount() {
        val signedIn = mainViewModel.calendarDataManager.user != null
        if (signedIn) startActivity(android.content.Intent(this, AccountActivity::class.java))
        else loginLauncher.launch(android.content.Intent(this, LoginActivity::class.java))
    }

    /** The sign-in's result: a first sign-in goes on to the referral form, another to the onboarding settings. */
    @JvmField val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { app.calendar.coroutines.Main2ActivityResultCallback(this, 0).onActivityResult(it) }

    fun navigateToReferral() = startActivity(android.content.Intent(this, ReferralFormActivity::class.java))

    fun onCalendarCellClicked(year: Int, month: Int, day: Int) = navigator.navigateToCellDetails(year, month, day)

    /** The day that the screen was opened at ("VIEW_CALENDAR_CELL", yyyyMMdd: a solar term's date), its details. */
    private fun openCalendarCell() {
        val cell = intent?.getStringExtra("VIEW_CALENDAR_CELL")?.takeIf { it.length == 8 } ?: return
        onCalendarCellClicked(cell.substring(0, 4).toInt(), cell.substring(4, 6).toInt(), cell.substring(6).toInt())
    }

    fun navigateToInteractiveCalendar(year: Int, month: Int) = navigator.navigateToCellDetails(year, month, -1)

    fun navigateToHome() {
        navigator.navController?.navigate(HomeRoute.INSTANCE.route) { launchSingleTop = true }
    }

    /** The language changed: the navigator's event recreates the screen in it. */
    override fun onLocaleChanged() {
        window.decorView.post(Main2ActivityRunnable(this, 0))
    }

    /** The dialog this screen shows (its dismiss listeners hand it to the view model). */
    @JvmField var dialogState: dialog.DialogType? = null

    /** Whether a calendar permission check runs; a second one waits until it ends. */
    @JvmField var isPendingPermissionCheck = false

    /** Asks for the calendar permission (explaining why when turned down before); the month and the device's events reload after the answer. */
    override fun checkCalendarPermissions() = checkCalendarPermission(true, true, 1, 5) {
        isPendingPermissionCheck = false
        mainViewModel.refresh()
    }

    /**
     * The first check asks for the permission when [requestIfDenied], explaining why first when
     * [showRationale] and the user turned it down before; while the answer is pending the check
     * runs again after a pause ([DelayedRetry]).
     */
    override fun checkCalendarPermission(
        showRationale: Boolean, requestIfDenied: Boolean, attempt: Int, maxAttempts: Int, onDone: () -> Unit,
    ) {
        val granted = checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
        if (granted || attempt >= maxAttempts || isFinishing) {
            onDone()
            return
        }
        if (attempt == 1 && requestIfDenied) {
            if (showRationale && shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
                showMessageDialog(getString(com.velrobex.yunocalendar.R.string.app_name),
                    getString(com.velrobex.yunocalendar.R.string.calendar_permission_rationale))
            }
            requestPermissions(arrayOf(Manifest.permission.READ_CALENDAR), REQUEST_CODE_CALENDAR)
        }
        lifecycleScope.launch { DelayedRetry(showRationale, requestIfDenied, attempt, maxAttempts, onDone) }
    }

    companion object {
        const val REQUEST_CODE_CALENDAR = 1001
        const val REQUEST_CODE_SETTINGS = 1002
        const val REQUEST_CODE_NOTIFICATIONS = 1003

        /** Read by the activity's callbacks (the Compose compiler's stability marker). */
        @JvmField var stable = 0
    }
}
