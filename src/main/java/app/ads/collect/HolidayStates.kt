package app.ads.collect

import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.ResultStatus
import app.calendar.settings.CalendarSettingsState
import app.ui.content.TextSource
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem
import com.velrobex.yunocalendar.revamp.data.model.toFestDayItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The holidays screen's state: [UiStateInitializer] until the holidays are read, then [HolidayListUiState]. */
sealed interface HolidayUiState

/** Before the holidays are read. */
object UiStateInitializer : HolidayUiState

/**
 * The holidays of [year] by month (of the month filter's month only, when it has one), those of
 * other regions than the chosen [region] left out; [monthName] names the month filter.
 */
data class HolidayListUiState(
    val year: Int,
    val months: List<HolidayMonth>,
    val monthName: TextSource,
    val regions: List<Region>,
    val region: Region?,
    val showAds: Boolean,
) : HolidayUiState

/** A month's (1..12) holidays under its name. */
data class HolidayMonth(val month: Int, val name: TextSource, val holidays: List<FestDayItem>)

/** The years tab: the years with calendar data and the one shown. */
open class HolidayFilterState(val years: List<Int>, val year: Int) {
    /** The shown year's place among [years]; -1 when it has no data. */
    val page: Int get() = years.indexOf(year)
}

/** The years tab before the years are read: this year alone. */
object YearStateInitializer : HolidayFilterState(emptyList(), Calendar.getInstance()[Calendar.YEAR])

/** The month names before they are read: none. */
object InitialMonthsProvider : List<String> by emptyList()

/** The locale whose month names the screen shows. */
class MonthsSource : Flow<Locale> by flowOf(Locale.getDefault())

/** Emits the 12 month names of each locale of [source]. */
class MonthsMapper(private val source: Flow<Locale>) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * A fresh format per emitted locale keeps each list in that locale. "LLLL" is the full
     * standalone month name, the form used when a month stands alone rather than inside a date.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = source.collect { locale ->
        val format = SimpleDateFormat("LLLL", locale)
        // Day 1 keeps setting the month from rolling over. On the 31st, setting February would
        // land in March and repeat its name.
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }
        // Calendar.MONTH counts from 0, so index 0 is January and 11 is December. One Calendar is
        // moved and formatted for all 12.
        collector.emit((0..11).map { month -> day.set(Calendar.MONTH, month); format.format(day.time) })
    }
}

/** Reads the years that the calendar data holds into the view model's years flow. */
class LoadRegionHolidays(
    private val viewModel: HolidayViewModel, private val dataManager: CalendarDataManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The years are read on the IO dispatcher and assigned back on the caller's context. An
        // empty list is stored as it is, and ObserveYearState ignores it.
        viewModel.refreshTrigger.value = withContext(Dispatchers.IO) { dataManager.yearList }
    }
}

/** Keeps the shown year among the years with calendar data: a year outside them moves to the nearest. */
class ObserveYearState(private val viewModel: HolidayViewModel, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model assigns its year after starting this: it is read once the constructor is done.
        kotlinx.coroutines.yield()
        // An empty list is skipped because min() and max() below throw on an empty collection.
        viewModel.refreshFlow.filter { (it as List<*>).isNotEmpty() }.collect { list ->
            val years = (list as List<*>).map { (it as Number).toInt() }
            val year = (viewModel.yearState.value as Number).toInt()
            // With years 2020..2030, a shown year of 2035 moves to 2030 and 2015 moves to 2020.
            if (year !in years) viewModel.selectYear(year.coerceIn(years.min(), years.max()))
        }
    }
}

/** Pairs the years with the regions. */
class HolidayListCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(years: Any?, regions: Any?): Any? = Pair(years, regions)
}

/**
 * Emits the holidays of the shown year, each dated, in date order: of the month of the selected
 * date when that date is in the year, else of the whole year.
 */
class ObserveDateState(
    private val viewModel: HolidayViewModel, private val dataManager: CalendarDataManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, yearsAndRegions: Any?) {
        // The manager's months keep the chosen region's holidays, so a change of region reads them again.
        val regionKey = dataManager.settingsController.wrapSettingsFlow.map { it.calendarFilterFestivalRegion }.distinctUntilChanged()
        // A change of year, date or region each reads the holidays again, and combine emits
        // nothing until all three have a value. The date is yyyyMMdd: "20240315" in year 2024
        // picks month 3, while a date of another year picks no month.
        combine(viewModel.yearFlow, viewModel.dateFlow, regionKey) { year, date, _ -> Pair((year as Number).toInt(), date as String?) }
            .collect { (year, date) ->
                val month = date?.takeIf { it.startsWith(year.toString()) }?.substring(4, 6)?.toInt()
                // LOADING results are waited past. A settled result without data yields an empty
                // list, not an error.
                val months = dataManager.getCalendarResults(year, "", false).first { it.status != ResultStatus.LOADING }.data.orEmpty()
                val locale = dataManager.getLocale()
                // Each holiday takes its cell's date, so sorting by month then day orders them
                // across the whole year.
                collector.emit(
                    months.filter { month == null || it.month == month }.flatMap { calMonth ->
                        calMonth.calCells.orEmpty().flatMap { cell ->
                            cell.festDays.orEmpty().map { it.copy(year = cell.year, month = cell.month, day = cell.day) }
                        }
                    }.sortedWith(compareBy({ it.month }, { it.day }))
                        .map { it.toFestDayItem(dataManager.context, dataManager.languageTag(), locale, null) }
                )
            }
    }
}

/** The years tab of the years and the shown year. */
class YearStateMapper(
    @Suppress("UNUSED_PARAMETER") dataManager: CalendarDataManager, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(years: Any?, year: Any?): Any? =
        HolidayFilterState((years as List<*>).map { (it as Number).toInt() }, (year as Number).toInt())
}

/** The chosen region's key (from the calendar settings) and whether ads are shown (not when paid for). */
class UiStateMapper(
    private val dataManager: CalendarDataManager, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (Any?, Any?) -> Any? {
    /**
     * A null paid flag counts as not paid. Ads also need the store's adsEnabled to be on.
     */
    override suspend fun invoke(settings: Any?, paidToRemoveAds: Any?): Any? =
        Pair((settings as CalendarSettingsState?)?.calendarFilterFestivalRegion, paidToRemoveAds != true && dataManager.settingsStore.adsEnabled.value)
}

/** The screen's state from the years, the shown year, the regions, the year's holidays and the chosen region. */
class UiStateCollector(
    private val viewModel: HolidayViewModel, @Suppress("UNUSED_PARAMETER") dataManager: CalendarDataManager,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override suspend fun invoke(years: Any?, year: Any?, regions: Any?, holidays: Any?, preferences: Any?): Any? {
        val (regionKey, showAds) = preferences as Pair<*, *>
        val shownYear = (year as Number).toInt()
        val kept = (holidays as List<*>).map { it as FestDayItem }
        // monthNames is indexed by month 1..12 for the groups, and by 0 for the filter when no
        // month of the shown year is picked.
        val date = viewModel.dateState.value as String?
        val monthIndex = date?.takeIf { it.startsWith(shownYear.toString()) }?.substring(4, 6)?.toInt() ?: 0
        val allRegions = (regions as List<*>).map { it as Region }
        // groupBy keeps first-seen order, so the months follow the date order of the holidays, and
        // a month without holidays gets no group. The region is null when none matches the saved
        // key.
        return HolidayListUiState(
            shownYear,
            kept.groupBy { it.festDay.month }.map { (month, items) -> HolidayMonth(month, viewModel.monthNames[month] as TextSource, items) },
            viewModel.monthNames[monthIndex] as TextSource,
            allRegions,
            allRegions.firstOrNull { it.regionKey == regionKey },
            showAds == true,
        )
    }
}

/** A pick in the screen's lists: [kind] 1 a month (0 all months), 2 a region, saved as the calendar's region. */
class HolidaySelectionCallback(private val viewModel: HolidayViewModel, private val kind: Int) : (Int) -> Unit {
    /**
     * A month pick of index n sets the first of month n in the shown year: year 2024 with index 3
     * gives "20240301". Index 0 clears the date.
     */
    override fun invoke(index: Int) {
        if (kind == 1) {
            val year = (viewModel.yearState.value as Number).toInt()
            (viewModel.dateState as MutableStateFlow<Any?>).value =
                if (index == 0) null else String.format(Locale.ROOT, "%04d%02d01", year, index)
        } else {
            // An index beyond the region list does nothing.
            val region = ((viewModel.regionHolidays as StateFlow<*>).value as List<*>).getOrNull(index) as Region? ?: return
            // Saving suspends, so it runs in the view model's scope and the pick returns at once.
            viewModel.viewModelScope.launch { viewModel.dataManager.regionSelection.setRegionState(region) }
        }
    }
}
