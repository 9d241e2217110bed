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
import app.logging.AdsLogger
import links.LinkOpener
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

/**
 * The settings screen: the app's settings list (AppUtils' SettingsList), its rows opening the
 * calendar, reminder and notification settings, contacting support, the rating (the store page
 * where no in-app review shows), the maker's other apps and the legal pages, as the settings
 * actions (app/onboarding/SettingsAction, app/main/SettingsAction) do; a row whose screen or
 * action is not in this build logs the tap.
 */
@Composable
fun SettingsPage(viewModel: MainViewModel, onBack: () -> Unit, onCalendarSettingsClick: () -> Unit) {
    val activity = LocalContext.current as? Main2Activity
    val page by viewModel.homePageData.collectAsStateWithLifecycle()
    val controller = viewModel.calendarDataManager.settingsController
    val store = remember { SharedPreferencesDataStore(controller.accountSettingsPreferencesDataStore) }
    val settings = activity?.settingsViewModel
    LaunchedEffect(settings) { settings?.updateLocale() }
    val language = settings?.languageLabel?.collectAsStateWithLifecycle()?.value
    val dataStatus = settings?.dataStatus?.collectAsStateWithLifecycle()?.value
    val data = SettingsUiData(
        languageName = language?.ifEmpty { null } ?: page.locale.getDisplayLanguage(page.locale),
        calendarDataVersion = dataStatus?.first, calendarDataUpToDate = dataStatus?.second != true,
        showPrivacyOptions = activity != null && app.ads.AdsConsentManager.getInstance(activity).shouldShowPrivacyOptions(),
    )
    fun absent(row: String): () -> Unit = { AdsLogger.log("Settings: $row is not in this build") }
    // The settings actions' cases (app/onboarding/SettingsAction) on the settings view model; above 28 the FAQ.
    fun action(case: Int): () -> Unit = { settings?.let { SettingsAction(0, if (case < 2) activity.onboardingPresenter else it, SettingsViewModel::class.java, "", "", 0, case).invoke() } }
    Column {
    IconButton(onClick = onBack) { BackIcon() }
    SettingsList(
        data, store, absent("remove ads"), absent("earn ad-free days"), viewModel::onRestorePurchaseClicked,
        viewModel::onPrivacyOptionsClick, absent("calendar data version"), absent("calendar data download"),
        onCalendarSettingsClick, action(17), action(18),
        absent("home screen settings"), action(20), { settings?.onChangeThemeClicked() }, action(22),
        action(23), action(24), action(25), action(26), action(27),
        action(28), { activity?.navigateToAccount() }, absent("account deletion"), { activity?.let(LinkOpener::openTermsOfUse) },
        { activity?.let(LinkOpener::openPrivacyPolicy) }, action(29), { activity?.sendContactUsEmail(R.string.contact_us) },
        absent("feedback"), currentComposer, 0, 0, 0,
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
    val controller = viewModel.calendarDataManager.settingsController
    val settings by controller.settingsFlow.collectAsStateWithLifecycle(null)
    val scope = rememberCoroutineScope()
    val useCase = remember { SettingsUseCase(controller.accountSettingsPreferencesDataStore) }
    val firstDay = settings?.calendarFirstDayOfWeek ?: Calendar.SUNDAY
    Column(Modifier.padding(16.dp)) {
        IconButton(onClick = onBack) { BackIcon() }
        Text(stringResource(R.string.calendar_first_day_of_week), style = MaterialTheme.typography.titleSmall)
        val weekday = SimpleDateFormat("EEE", LocalContext.current.resources.configuration.locales[0])
        Row(Modifier.fillMaxWidth()) {
            for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
                val date = Calendar.getInstance().apply { clear(); set(2023, Calendar.JANUARY, day) } // 1 January 2023 was a Sunday
                Text(
                    weekday.format(date.time),
                    Modifier.weight(1f).clickable { scope.launch { controller.setCalendarFirstDayOfWeek(day) } }.padding(vertical = 8.dp),
                    color = if (day == firstDay) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    fontWeight = if (day == firstDay) FontWeight.Bold else null,
                )
            }
        }
        val icons = listOf(
            Triple(R.string.calendar_show_note_icon, ENABLE_NOTE_ICON_KEY, settings?.isNoteIconEnabled ?: false),
            Triple(R.string.calendar_show_birthday_icon, ENABLE_BIRTHDAY_ICON_KEY, settings?.isBirthdayIconEnabled ?: true),
            Triple(R.string.calendar_show_event_icon, app.calendar.settings.ENABLE_PERSONAL_EVENT_ICON_KEY, settings?.isPersonalEventIconEnabled ?: false),
        )
        for ((label, key, checked) in icons) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f))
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
        for ((label, checked, set) in labels) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(label), Modifier.weight(1f))
                Switch(checked, { scope.launch { set(it) } })
            }
        }
    }
}

/** The top bar's back arrow (TopBarComposableCache's). */
@Suppress("UNCHECKED_CAST")
@Composable
private fun BackIcon() = (TopBarComposableCache.backComposable as Any as (Composer, Int) -> Unit)(currentComposer, 0)
