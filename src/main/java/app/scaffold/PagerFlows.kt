package app.scaffold

import app.calendar.CalendarRepository
import com.velrobex.yunocalendar.R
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
 * arrows to the pages before and after (hidden at the ends of the range), labelled with that
 * month's short name in the app's language, or its year across a year's end; a year's long
 * weekends page (before its January) is labelled as such.
 */
class MonthControlsFlow(private val kind: Int, private val selection: Flow<*>, private val viewModel: AdsConsentViewModel) :
    Flow<MonthControlsUiState> {
    /**
     * One state per selection emission; each collect starts a new collection of the selection
     * flow.
     */
    override suspend fun collect(collector: FlowCollector<MonthControlsUiState>) =
        selection.map { controls(it as Triple<*, *, *>) }.collect(collector)

    /**
     * Year and month may be any Number; the type may be null.
     */
    private fun controls(selected: Triple<*, *, *>): MonthControlsUiState {
        val year = (selected.first as Number).toInt()
        val month = (selected.second as Number).toInt()
        val found = CalendarPageLookup.getActionItemIndex(year, month, selected.third as Int?, viewModel.pages, viewModel.minMaxYear)
        // A selection with no page in the range gives ErrorUiState rather than controls.
        val item = found.second as MainScreenActionItem? ?: return ErrorUiState()
        val index = found.first as Int
        // Index 0 has no page before it, so the back arrow is hidden there; whether the forward
        // arrow shows rests only on getActionItem giving null after the last page.
        val previous = if (index > 0) CalendarPageLookup.getActionItem(index - 1, viewModel.pages, viewModel.minMaxYear) else null
        val next = CalendarPageLookup.getActionItem(index + 1, viewModel.pages, viewModel.minMaxYear)
        return MonthControlsSuccessState(
            InteractivePagerCalendarMonthControlsUiData(
                year, month, index, previous != null, next != null,
                previous?.let { label(it, item.year) }.orEmpty(), next?.let { label(it, item.year) }.orEmpty(), -1, 1,
            )
        )
    }

    /**
     * Short month names lose their dots and go upper case under Locale.ROOT, so French "janv."
     * shows as "JANV" whatever the device's casing rules.
     */
    private fun label(page: MainScreenActionItem, shownYear: Int): String = when {
        // Across a year's end only the year shows: with 2024 shown, a January 2025 page reads
        // "2025".
        page.year != shownYear -> "${page.year}"
        // Checked after the year, so another year's long weekends page shows its year instead.
        page.type == MainScreenActionItem.TYPE_LONG_WEEKEND -> viewModel.dataManager.context.getString(R.string.long_weekends)
        else -> Calendar.getInstance().apply { clear(); set(page.year, page.month, 1) }
            .getDisplayName(Calendar.MONTH, Calendar.SHORT, (viewModel.dataManager as CalendarRepository).getLocale())!!.replace(".", "").uppercase(Locale.ROOT)
    }
}

/** The pager's start: follows whether ads are shown for as long as the view model lives. */
class StartupSuspendLambda(private val viewModel: AdsConsentViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused; the task runs in the caller's coroutine until it ends or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = ObserveRepositoryTask(viewModel).run()
}

/** The month picker's (year, month 1-12): selected on the pager, whose page [onPageChanged] is given. */
class MonthPickedCallback(private val viewModel: AdsConsentViewModel, private val onPageChanged: (Int) -> Any?) : (Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int) {
        // Uses the same pages and year range as the controls, so the index matches what they show.
        val page = CalendarPageLookup.getPageIndex(year, month, viewModel.pages, viewModel.minMaxYear)
        // The view model has the new page before onPageChanged runs.
        app.ads.collect.EventDispatcher(1, viewModel, AdsConsentViewModel::class.java, "onPagerCurrentPageChanged", "onPagerCurrentPageChanged(I)V", 0, 5)(page)
        onPageChanged(page)
    }
}
