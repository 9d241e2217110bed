package app.main

import theme.AppTheme
import app.calendar.DataManager
import app.error.BaseViewModel
import app.ui.content.TextSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

/** The coroutines split off the settings screen's view model call it by this name. */
typealias Main2ViewModel = SettingsViewModel

/**
 * The settings screen's view model: the labels of the language and region, the calendar data's
 * versions and when they were last checked; the screen is the base's navigator. ScopedProvider
 * and the onboarding's SettingsAction call the same class SettingsPresenter.
 */
open class SettingsViewModel(dataManager: DataManager) : BaseViewModel(dataManager) {
    /** The app language's name, as the settings list shows it. */
    val languageLabel = MutableStateFlow("")

    /** Whether somebody is signed in: the settings then offer sign-out and the account's deletion. */
    val signedIn = MutableStateFlow((dataManager as app.calendar.CalendarDataManager).user != null)

    /** The region's name. */
    val regionLabel = MutableStateFlow<TextSource?>(null)

    /** The calendar data's status text and whether a newer version is available. */
    val dataStatus = MutableStateFlow<Pair<TextSource, Boolean>?>(null)

    /** The calendar data version on the server, the one on the device and when they were last compared (millis). */
    @JvmField var syncedValue: String? = null
    @JvmField var currentValue: String? = null
    /**
     * Stays 0 until refreshSettings reads the last check.
     */
    @JvmField var syncTime: Long = 0L

    /** The same three under the names that the locale update sets them by. */
    var availableVersion: String?
        get() = syncedValue
        set(value) { syncedValue = value }
    /**
     * These accessors have no storage of their own: setting currentVersion sets currentValue, and
     * reading either name gives the same value.
     */
    var currentVersion: String?
        get() = currentValue
        set(value) { currentValue = value }
    var lastCheckDateTime: Long
        get() = syncTime
        set(value) { syncTime = value }

    /** The user's own date of birth (BirthdayStore), as the Birthday row shows it. */
    val birthday = MutableStateFlow(app.prefs.BirthdayStore.getBirthday((dataManager as app.calendar.CalendarDataManager).context))

    /** Takes the versions and the last check, the session and the date of birth (a date picked), from the data manager. */
    open fun refreshSettings() {
        val manager = dataManager as app.calendar.CalendarDataManager
        // Only the check time is read again here. syncedValue and currentValue keep whatever was
        // last set.
        syncTime = manager.getLastVersionCheck()
        signedIn.value = manager.user != null
        birthday.value = app.prefs.BirthdayStore.getBirthday(manager.context)
    }

    /** The short pause before a refresh shows its result. */
    suspend fun waitBriefly() = delay(100)

    /**
     * The text size row: the picked scale goes through the font-scale collector
     * (AdsFlowCollector#9) into FontScalePreferences, and the main screen is recreated in it.
     */
    fun onChangeFontScaleClicked() {
        val activity = navigator as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity ?: return
        // Labels are the scales in whole percent, truncated by toInt. For example, 0.85 gives "85
        // %" and 1.15 gives "115 %".
        val names = FONT_SCALES.map { app.ui.content.DynamicString("${(it * 100).toInt()} %") }
        // The picked index goes straight into FONT_SCALES. Labels and scales only stay aligned
        // because both come from that one list.
        activity.showOptionsDialog(app.ui.content.ResourceString(com.velrobex.yunocalendar.R.string.settings_text_size), names) { index: Int ->
            viewModelScope.launch {
                // A one-value flow finishes after a single collect, so the scale is saved before
                // the recreate below is posted.
                flowOf(FONT_SCALES[index]).collect(app.ads.collect.AdsFlowCollector(app.ads.FloatStateHolder(app.ads.FontScalePreferences(activity)), 9))
                // Posting to the decor view queues the recreate on the main thread instead of
                // running it inside this coroutine.
                activity.window.decorView.post(app.calendar.coroutines.Main2ActivityRunnable(activity, 1))
            }
        }
    }

    /** The theme row: Light (1) or Dark (2) is kept and the main screen recreated in it. */
    fun onChangeThemeClicked() {
        val activity = navigator as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity ?: return
        // The list order decides the stored value: index 0 saves 1 (Light) and index 1 saves 2
        // (Dark).
        val names = listOf(com.velrobex.yunocalendar.R.string.settings_theme_light, com.velrobex.yunocalendar.R.string.settings_theme_dark)
        activity.showOptionsDialog(app.ui.content.ResourceString(com.velrobex.yunocalendar.R.string.settings_theme), names.map { app.ui.content.ResourceString(it) }) { index: Int ->
            viewModelScope.launch {
                AppTheme.save(activity, (dataManager as app.calendar.CalendarDataManager).settingsController.accountSettingsPreferencesDataStore, index + 1)
                // Posted only after save returns, so the recreated screen reads the new theme.
                activity.window.decorView.post(app.calendar.coroutines.Main2ActivityRunnable(activity, 1))
            }
        }
    }
}

/** The text sizes that the settings offer, as font scales. */
private val FONT_SCALES = listOf(0.85f, 1f, 1.15f, 1.3f)
