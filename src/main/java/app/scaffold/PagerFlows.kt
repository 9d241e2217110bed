package app.scaffold

import app.calendar.CalendarRepository
import com.velrobex.yunocalendar.model.MainScreenActionItem
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/** The pager's view model under the name its tasks call it by. */
typealias ScaffoldViewModel = AdsConsentViewModel

/**
 * Kind 0: the selected (year, month 1-12, type) to the month controls: the page it is on, and the
 * arrows to the month before and after (hidden at the ends of the range), labelled with that
 * month's short name in the app's language, or its year across a year's end.
 */
class MonthControlsFlow(private val kind: Int, private val selection: Flow<*>, private val viewModel: AdsConsentViewModel) :
    Flow<MonthControlsUiState> {
    override suspend fun collect(collector: FlowCollector<MonthControlsUiState>) =
        selection.map { controls(it as Triple<*, *, *>) }.collect(collector)

    private fun controls(selected: Triple<*, *, *>): MonthControlsUiState {
        val year = (selected.first as Number).toInt()
        val month = (selected.second as Number).toInt()
        val (minYear, maxYear) = viewModel.minMaxYear.let { it[0] to it[1] }
        val found = CalendarPageLookup.getActionItemIndex(year, month, selected.third as Int?, viewModel.pages, viewModel.minMaxYear)
        val item = found.second as MainScreenActionItem? ?: return ErrorUiState()
        val isMonth = item.type == MainScreenActionItem.TYPE_MONTH
        val hasPrevious = isMonth && (item.month != 0 || item.year != minYear)
        val hasNext = isMonth && (item.month != 11 || item.year != maxYear)
        val (previousYear, previousMonth) = if (item.month == 0) item.year - 1 to 12 else item.year to item.month
        val (nextYear, nextMonth) = if (item.month == 11) item.year + 1 to 1 else item.year to item.month + 2
        return MonthControlsSuccessState(
            InteractivePagerCalendarMonthControlsUiData(
                year, month, found.first as Int, hasPrevious, hasNext,
                label(previousYear, previousMonth, item.year), label(nextYear, nextMonth, item.year),
                AdsConsentViewModel.getPageDifference(viewModel, item.year, item.month + 1, previousYear, previousMonth),
                AdsConsentViewModel.getPageDifference(viewModel, item.year, item.month + 1, nextYear, nextMonth),
            )
        )
    }

    private fun label(year: Int, month: Int, shownYear: Int): String = if (year != shownYear) "$year" else
        Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }
            .getDisplayName(Calendar.MONTH, Calendar.SHORT, (viewModel.dataManager as CalendarRepository).getLocale())!!.replace(".", "").uppercase(Locale.ROOT)
}

/** The pager's start: follows whether ads are shown for as long as the view model lives. */
class StartupSuspendLambda(private val viewModel: AdsConsentViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ObserveRepositoryTask(viewModel).run()
}

/** The month picker's (year, month 1-12): selected on the pager, whose page [onPageChanged] is given. */
class MonthPickedCallback(private val viewModel: AdsConsentViewModel, private val onPageChanged: (Int) -> Any?) : (Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int) {
        val page = CalendarPageLookup.getPageIndex(year, month, viewModel.pages, viewModel.minMaxYear)
        viewModel.onPagerCurrentPageChanged(page)
        onPageChanged(page)
    }
}
