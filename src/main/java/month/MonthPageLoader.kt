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
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import app.calendar.ResultStatus
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents.YunoEvent
import screens.festName

/**
 * The month's loader of [CalendarMonthViewModel]: a month page's content from the device's
 * calendar data, in the weeks that the settings' first day of week starts.
 */
class MonthPageLoader(private val dataManager: CalendarDataManager) {
    /** The page of a month (1..12): its title (the data's title in the app's language), weeks and days. */
    suspend fun load(selection: MonthSelectionState): ContentUiState = try {
        // year and month (1..12), by position in the data class.
        val (year, month) = selection
        val settings = dataManager.getAccountSettingsFlow().first()
        // buildMonthCells takes a 0-based month.
        val keys = dataManager.buildMonthCells(year, month - 1, settings.calendarFirstDayOfWeek, true)
        // Each key is read as year in its first four characters, month at 4..5 and day in its last
        // two: 20240105 gives 5 January 2024 at local midnight.
        val days = keys.map { key ->
            Calendar.getInstance().apply { clear(); set(key.take(4).toInt(), key.substring(4, 6).toInt() - 1, key.takeLast(2).toInt()) }
        }
        val calMonth = dataManager.getCalMonth(year, month)
        val locale = dataManager.getLocale()
        // Matched by language code, ignoring case; otherwise formatted from the first grid day
        // inside this month, as the grid also holds neighbouring months' days. No such day throws
        // and gives the Error state.
        val title = calMonth?.monthTitles?.firstOrNull { it.localeName.equals(locale.language, ignoreCase = true) }?.title
            ?: SimpleDateFormat("MMMM yyyy", locale).format(days.first { it[Calendar.MONTH] == month - 1 }.time)
        // Today in the device's zone; Locale.ROOT keeps ASCII digits, the same format as the keys
        // cellEvents makes.
        val todayKey = SimpleDateFormat("yyyy_MM_dd", Locale.ROOT).format(Calendar.getInstance().time)
        // Anything but YES counts as no ads.
        val ads = if (dataManager.settingsStore.shouldShowAdsFlow.first() == ShouldShowAds.YES) AdEligibility.YES else AdEligibility.NO
        val events = monthEvents(year, month, locale)
        ContentUiState.Month(
            MonthTitleUiState(title to calMonth),
            MonthSettings(settings, days, calMonth, events.groupBy({ it.first }, { it.second }), todayKey, DynamicString(""), ads),
            events.map { it.second },
            EventListState.LOADED,
        )
    } catch (e: Exception) {
        // Any failure above, a malformed key included, becomes the page's Error state.
        ContentUiState.Error(e)
    }

    /** The month's (1..12) events (see [cellEvents]) from its built cells. */
    private suspend fun monthEvents(year: Int, month: Int, locale: Locale): List<Pair<String, YunoEvent>> {
        // Waits for the first result that is not LOADING.
        val built = dataManager.getMonthlyArrangedCalCellWithWeekNumberLabel(year, month).first { it.status != ResultStatus.LOADING }
        // The cast throws for any other item type; cells of neighbouring months (calCell.month is
        // 1-based) are left out.
        return cellEvents(built.data?.second.orEmpty().filter { (it as CalendarCellItem).calCell.month == month }, locale)
    }

    /** Loads each month that the view model asks for into its content (one shown before this listens too). */
    fun attach(viewModel: CalendarMonthViewModel, scope: CoroutineScope) = scope.launch {
        viewModel.actions.onSubscription {
            // Sends the Load for a month shown before subscribing, which the action flow would
            // otherwise have dropped.
            viewModel.monthSelection?.let { emit(CalendarMonthViewModel.Action.Load(viewModel.monthIndex, it)) }
        }.collect { action ->
            if (action is CalendarMonthViewModel.Action.Load) {
                // Loading first so the old page clears; actions are handled one at a time, so a
                // later Load waits for this one.
                viewModel.setContent(ContentUiState.Loading)
                // A Load with no selection is skipped.
                viewModel.setContent(load(action.monthSelection ?: return@collect))
            }
        }
    }
}

/**
 * The days' holidays, then their notes, birthdays and device calendar events as the built cells
 * ([CalendarCellItem]s) carry them (the settings' icons switch the last three off), each with its
 * day's key (yyyy_MM_dd), day by day.
 */
fun cellEvents(items: List<*>, locale: Locale): List<Pair<String, YunoEvent>> {
    // New formats on every call, so no SimpleDateFormat is shared between threads.
    val dateText = SimpleDateFormat("EEE d", locale)
    val keyFormat = SimpleDateFormat("yyyy_MM_dd", Locale.ROOT)
    // Only day cells; within a day the order is holidays, notes, birthdays, then events, each in
    // the cell's order.
    return items.filterIsInstance<CalendarCellItem>().filter { it.calCell.type == CalCell.TYPE_DAY }.flatMap { item ->
        val cell = item.calCell
        // cell.month is 1-based; clear makes the date local midnight.
        val day = Calendar.getInstance().apply { clear(); set(cell.year, cell.month - 1, cell.day) }.time
        val date = dateText.format(day)
        (cell.festDays.orEmpty().map { YunoEvent(festName(it, locale), date) } +
            item.notes.map { YunoEvent(it.toString(), date, YunoEvent.NOTE) } +
            item.birthdays.filterIsInstance<Birthday>().map { YunoEvent(it.content, date, YunoEvent.BIRTHDAY) } +
            item.events.filterIsInstance<NcCalendarEvent>().map { YunoEvent(it.getTitle(), date, YunoEvent.EVENT) })
            .map { keyFormat.format(day) to it }
    }
}
