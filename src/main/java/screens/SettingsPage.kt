/*
 * Builds three settings screens from view-model state. SettingsPage merges the settings view
 * model's flows and the home page's locale into one SettingsUiData. It hands that data, with a
 * long row of click callbacks, to the shared SettingsList; many of those callbacks are
 * SettingsAction objects that differ only in their case number. CalendarSettingsPage and
 * HomeSettingsPage read the controller's settingsFlow, which starts as null, so each control shows
 * a fixed default until the first settings arrive. Every change is written in a coroutine from the
 * composition's scope, and no switch keeps local state, so a switch only moves once settingsFlow
 * emits the new value.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.calendar.coroutines.MainViewModel
import app.calendar.settings.ENABLE_BIRTHDAY_ICON_KEY
import app.calendar.settings.ENABLE_NOTE_ICON_KEY
import app.calendar.settings.SettingsUseCase
import app.main.SettingsUiData
import app.main.SettingsViewModel
import app.onboarding.SettingsAction
import app.main.updateLocale
import app.settings.BooleanSetting
import app.settings.Preference
import app.settings.TopBarComposableCache
import app.util2.SettingsList
import calendar.monthcells.BooleanSettingUpdater
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import datastore.SharedPreferencesDataStore
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import app.ads.ShouldShowAds
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.ChangeLocale
import app.calendar.ui2.LocaleHelper
import app.ui.content.DynamicString
import app.ui.content.ResourceString
import java.text.DateFormat

/**
 * The settings screen: the app's settings list (AppUtils' SettingsList), its rows opening the
 * calendar, reminder and notification settings, contacting support, the rating (the store page
 * where no in-app review shows), the maker's other apps and the legal pages, as the settings
 * actions (app/onboarding/SettingsAction, app/main/SettingsAction) do.
 */
@Composable
fun SettingsPage(viewModel: MainViewModel, onBack: () -> Unit, onCalendarSettingsClick: () -> Unit) {
    // Null when the screen is hosted by another activity. Then settings below is null too, its
    // flags stay null, and every action and mainAction callback does nothing, because each runs
    // inside settings?.let.
    val activity = LocalContext.current as? Main2Activity
    // Used only for its locale, which names the language when the settings view model has no
    // label.
    val page by viewModel.homePageData.collectAsStateWithLifecycle()
    val controller = viewModel.calendarDataManager.settingsController
    // Wraps the account settings preferences store once, while this page stays in composition; it
    // is not rebuilt if the controller changes.
    val store = remember { SharedPreferencesDataStore(controller.accountSettingsPreferencesDataStore) }
    val settings = activity?.settingsViewModel
    // Keyed on the settings view model, so updateLocale runs once when the page enters composition
    // and again only if that instance changes.
    LaunchedEffect(settings) { settings?.updateLocale() }
    // These four flows are collected only while settings is non-null; otherwise each value is null
    // and SettingsUiData falls back below.
    val language = settings?.languageLabel?.collectAsStateWithLifecycle()?.value
    val dataStatus = settings?.dataStatus?.collectAsStateWithLifecycle()?.value
    val signedIn = settings?.signedIn?.collectAsStateWithLifecycle()?.value
    val birthday = settings?.birthday?.collectAsStateWithLifecycle()?.value
    // A null or empty language label falls back to the page locale's language named in that
    // language, so a German locale gives "Deutsch". calendarDataUpToDate is true unless the status
    // pair's second value is exactly true: a null status gives true, and (v, true) gives false.
    // Sign-out and account deletion need signedIn to be exactly true, so null hides them. Restore
    // purchase and earn ad-free days both hide only when shouldShowAds is NO.
    val data = SettingsUiData(
        removeAdsTitle = ResourceString(R.string.settings_remove_ads), showRestorePurchase = viewModel.shouldShowAds != ShouldShowAds.NO,
        languageName = language?.ifEmpty { null } ?: page.locale.getDisplayLanguage(page.locale),
        calendarDataVersion = dataStatus?.first, calendarDataUpToDate = dataStatus?.second != true,
        showBirthday = true, birthday = birthday?.let { DateFormat.getDateInstance().format(it) },
        showEarnAdFreeDays = viewModel.shouldShowAds != ShouldShowAds.NO, showLogout = signedIn == true, showAccountDeletion = signedIn == true,
        showPrivacyOptions = activity != null && app.ads.AdsConsentManager.getInstance(activity).shouldShowPrivacyOptions(),
    )
    // The settings actions' cases (app/onboarding/SettingsAction) on the settings view model; above 28 the FAQ.
    fun action(case: Int): () -> Unit = { settings?.let { SettingsAction(0, if (case < 2) activity.onboardingPresenter else it, SettingsViewModel::class.java, "", "", 0, case).invoke() } }
    // The settings view model's other cases (app/main/SettingsAction): account deletion, legal pages, sign-out, contact, feedback, referral, calendar data.
    fun mainAction(case: Int): () -> Unit = { settings?.let { app.main.SettingsAction(0, it, SettingsViewModel::class.java, "", "", 0, case).invoke() } }
    // The app's language: one of LocaleHelper's supported locales, saved and applied by ChangeLocale, which recreates the screen.
    val changeLanguage: () -> Unit = {
        val locales = LocaleHelper.getSupportedLocales()
        activity?.showOptionsDialog(
            ResourceString(R.string.settings_language_item_description),
            locales.map { DynamicString(LocaleHelper.getLanguageDisplayName(activity, LocaleHelper.toLanguageCode(it))) },
        ) { index: Int -> (viewModel as CalendarViewModel).viewModelScope.launch { ChangeLocale(LocaleListCompat.create(locales[index]), viewModel) } }
        Unit
    }
    // This Column adds no scrolling or padding of its own, so the back button, the three rows and
    // the settings list stack directly.
    Column {
    IconButton(onClick = onBack) { BackIcon() }
    // The notifications' language and accent, which the reminders are posted in, and the text size.
    val rows = listOf(R.string.settings_notification_language to action(20), R.string.settings_notification_accent to action(21),
        R.string.settings_text_size to { settings?.onChangeFontScaleClicked(); Unit })
    // Each pair becomes a full-width clickable text. The text-size lambda ends in Unit so that it
    // fits the () -> Unit type that the other two rows have.
    for ((label, onClick) in rows) {
        Text(stringResource(label), Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp))
    }
    // The callbacks are matched to SettingsList by position, so their order must follow its
    // parameter order. The trailing currentComposer and three zeros are the composer and flag
    // arguments that SettingsList takes explicitly.
    SettingsList(
        data, store, viewModel::onRemoveAdsClicked, mainAction(7), viewModel::onRestorePurchaseClicked,
        viewModel::onPrivacyOptionsClick, mainAction(8), mainAction(9),
        onCalendarSettingsClick, action(17), action(18),
        action(19), changeLanguage, { settings?.onChangeThemeClicked() }, action(22),
        action(23), action(24), action(25), action(26), action(27),
        action(28), mainAction(3), mainAction(0), mainAction(1),
        mainAction(2), action(29), mainAction(4),
        mainAction(5), currentComposer, 0, 0, 0,
    )
    }
}

/**
 * The calendar settings: the first day of the week, the icons on the month's days and the other
 * calendars' date labels under them, saved through the settings controller and the setting
 * updaters; the month follows them.
 */
@Composable
fun CalendarSettingsPage(viewModel: MainViewModel, onBack: () -> Unit) {
    // Both here and in HomeSettingsPage, the controller is the same settings controller that
    // SettingsPage reads.
    val controller = viewModel.calendarDataManager.settingsController
    // Null until settingsFlow first emits, which is why each control below has its own default.
    val settings by controller.settingsFlow.collectAsStateWithLifecycle(null)
    val scope = rememberCoroutineScope()
    // Built once for this page; the icon switches write through it rather than through the
    // controller.
    val useCase = remember { SettingsUseCase(controller.accountSettingsPreferencesDataStore) }
    // Sunday is highlighted while settings are still null.
    val firstDay = settings?.calendarFirstDayOfWeek ?: Calendar.SUNDAY
    Column(Modifier.padding(16.dp)) {
        IconButton(onClick = onBack) { BackIcon() }
        Text(stringResource(R.string.calendar_first_day_of_week), style = MaterialTheme.typography.titleSmall)
        // "EEE" gives the short weekday name in the first configured locale, such as "Mon" in
        // English.
        val weekday = SimpleDateFormat("EEE", LocalContext.current.resources.configuration.locales[0])
        Row(Modifier.fillMaxWidth()) {
            // Calendar.SUNDAY..SATURDAY is 1..7, so day serves both as the weekday constant that
            // is saved and as the January day shown. For example, day 2 is 2 January 2023, a
            // Monday, and Calendar.MONDAY is 2.
            for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
                val date = Calendar.getInstance().apply { clear(); set(2023, Calendar.JANUARY, day) } // 1 January 2023 was a Sunday
                // A tap saves that weekday constant; the highlight moves only when settingsFlow
                // returns it as firstDay.
                Text(
                    weekday.format(date.time),
                    Modifier.weight(1f).clickable { scope.launch { controller.setCalendarFirstDayOfWeek(day) } }.padding(vertical = 8.dp),
                    color = if (day == firstDay) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontWeight = if (day == firstDay) FontWeight.Bold else null,
                )
            }
        }
        // Until settings load, the note and personal event icons show off and the birthday icon
        // shows on.
        val icons = listOf(
            Triple(R.string.calendar_show_note_icon, ENABLE_NOTE_ICON_KEY, settings?.isNoteIconEnabled ?: false),
            Triple(R.string.calendar_show_birthday_icon, ENABLE_BIRTHDAY_ICON_KEY, settings?.isBirthdayIconEnabled ?: true),
            Triple(R.string.calendar_show_event_icon, app.calendar.settings.ENABLE_PERSONAL_EVENT_ICON_KEY, settings?.isPersonalEventIconEnabled ?: false),
        )
        for ((label, key, checked) in icons) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f))
                // The switch's new value is written under its key, wrapped in Preference and
                // BooleanSetting, by a BooleanSettingUpdater run on the remembered use case.
                Switch(checked, { scope.launch { BooleanSettingUpdater(useCase, BooleanSetting(Preference(key)), it).invoke() } })
            }
        }
        // The date labels under the month's days, through the controller's switches.
        val labels = listOf<Triple<Int, Boolean, suspend (Boolean) -> Unit>>(
            Triple(R.string.calendar_chinese_date_label, settings?.isChineseDateLabelEnabled ?: false, controller::setChineseDateLabelEnabled),
            Triple(R.string.calendar_korean_date_label, settings?.isKoreanDateLabelEnabled ?: false, controller::setKoreanDateLabelEnabled),
            Triple(R.string.calendar_hijri_date_label, settings?.isHijriDateLabelEnabled ?: false, controller::setHijriDateLabelEnabled),
            Triple(R.string.calendar_jawa_date_label, settings?.isJawaDateLabelEnabled ?: false, controller::setJawaDateLabelEnabled),
        )
        // Each setter is a suspend controller method, so it is called from a launched coroutine.
        for ((label, checked, set) in labels) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f))
                // The switch passes its requested value straight to the controller's setter.
                Switch(checked, { scope.launch { set(it) } })
            }
        }
    }
}

/**
 * The home screen settings (the homeSettings route): which of the home page's sections show, saved
 * through the settings controller (CalendarSettingsController.show*View); a row's tap turns its switch.
 */
@Composable
fun HomeSettingsPage(viewModel: MainViewModel, onBack: () -> Unit) {
    val controller = viewModel.calendarDataManager.settingsController
    val settings by controller.settingsFlow.collectAsStateWithLifecycle(null)
    val scope = rememberCoroutineScope()
    // All five sections show as visible while settings are null.
    val sections = listOf<Triple<Int, Boolean, suspend (Boolean) -> Unit>>(
        Triple(R.string.home_settings_exhibition, settings?.isHomeExhibitionViewVisible ?: true, controller::showHomeExhibitionView),
        Triple(R.string.home_settings_birthdays, settings?.isBirthdayViewVisible ?: true, controller::showBirthdayView),
        Triple(R.string.home_settings_festivals, settings?.isFestivalsViewVisible ?: true, controller::showFestivalsView),
        Triple(R.string.home_settings_personal_events, settings?.isPersonalEventsViewVisible ?: true, controller::showPersonalEventsView),
        Triple(R.string.home_settings_notes, settings?.isNotesViewVisible ?: true, controller::showNotesView),
    )
    Column(Modifier.padding(16.dp)) {
        IconButton(onClick = onBack) { BackIcon() }
        Text(stringResource(R.string.settings_home_screen_settings), style = MaterialTheme.typography.titleSmall)
        for ((label, checked, save) in sections) {
            // A row tap saves the opposite of the value captured at composition. Two taps before
            // settingsFlow emits therefore both save the same value instead of toggling twice.
            Row(Modifier.fillMaxWidth().clickable { scope.launch { save(!checked) } }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f))
                // The switch itself saves the value it asks for, not a negation.
                Switch(checked, { scope.launch { save(it) } })
            }
        }
    }
}

/** The top bar's back arrow (TopBarComposableCache's). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun BackIcon() = (TopBarComposableCache.backComposable as Any as (Composer, Int) -> Unit)(currentComposer, 0)
