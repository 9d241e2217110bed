package month

import ads.AdEligibility
import app.ads.ShouldShowAds
import app.calendar.CalendarDataManager
import app.ui.content.DynamicString
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ContentUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.MonthSettings
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.MonthTitleUiState
import events.EventListState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The month's loader of [CalendarMonthViewModel]: a month page's content from the device's
 * calendar data, in the weeks that the settings' first day of week starts.
 */
class MonthPageLoader(private val dataManager: CalendarDataManager) {
    /** The page of a month (1..12): its title (the data's title in the app's language), weeks and days. */
    suspend fun load(selection: MonthSelectionState): ContentUiState = try {
        val (year, month) = selection
        val settings = dataManager.getAccountSettingsFlow().first()
        val keys = dataManager.buildMonthCells(year, month - 1, settings.calendarFirstDayOfWeek, true)
        val days = keys.map { key ->
            Calendar.getInstance().apply { clear(); set(key.take(4).toInt(), key.substring(4, 6).toInt() - 1, key.takeLast(2).toInt()) }
        }
        val calMonth = dataManager.getCalMonth(year, month)
        val locale = dataManager.getLocale()
        val title = calMonth?.monthTitles?.firstOrNull { it.localeName.equals(locale.language, ignoreCase = true) }?.title
            ?: SimpleDateFormat("MMMM yyyy", locale).format(days.first { it[Calendar.MONTH] == month - 1 }.time)
        val todayKey = SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).format(Calendar.getInstance().time)
        val ads = if (dataManager.settingsStore.colorTokenFlow.first() == ShouldShowAds.YES) AdEligibility.YES else AdEligibility.NO
        ContentUiState.Month(
            MonthTitleUiState(title to calMonth),
            MonthSettings(settings, days, calMonth, emptyMap(), todayKey, DynamicString(""), ads),
            emptyList(),
            EventListState.LOADED,
        )
    } catch (e: Exception) {
        ContentUiState.Error(e)
    }

    /** Loads each month that the view model asks for into its content. */
    fun attach(viewModel: CalendarMonthViewModel, scope: CoroutineScope) = scope.launch {
        viewModel.actions.collect { action ->
            if (action is CalendarMonthViewModel.Action.Load) {
                viewModel.setContent(ContentUiState.Loading)
                viewModel.setContent(load(action.monthSelection ?: return@collect))
            }
        }
    }
}
