package app.interactive

import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import app.calendar.DataResult
import app.calendar.LongWeekendLoader
import app.calendar.ResultStatus
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** The month page's zoom (the interactive screens' ZoomState). */
typealias ArrangeState = com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZoomState

/** The month page's states before their first data. */
object InitialRegionState
object InitialYearState
object InitialLongWeekendState
object InitialScreenState

/** The regions to show, the device's region, and the key of its holidays (RegionKeyCoroutine's pair). */
class RegionStateCombiner(private val viewModel: Any, private val dataManager: CalendarDataManager) :
    suspend (Int, Region, ArrangeState) -> Pair<List<Region>, String?> {
    /**
     * Only the given region is offered. An id that isn't a number is passed as -1; year and zoom
     * do not affect the result.
     */
    override suspend fun invoke(year: Int, region: Region, zoom: ArrangeState) =
        RegionKeyCoroutine().invoke(listOf(region), region.id.toIntOrNull() ?: -1)
}

/** The year shown, again each time that year's calendar data version changes (the month page's kind 0, the pager's kind 1). */
@OptIn(ExperimentalCoroutinesApi::class)
open class InteractiveFlow(year: Flow<Int>, dataManager: CalendarDataManager, private val kind: Int) :
    Flow<Int> by year.distinctUntilChanged().flatMapLatest({ y -> dataManager.getVersionFlow(y).map { y } })

/** The same flow under the names the month page and the pager build it by. */
typealias InteractiveSourceFlow = InteractiveFlow
/**
 * As in InteractiveFlow, a repeated year does not restart its version flow. A new year cancels the
 * previous year's flow, so a late version of an old year never emits.
 */
class InteractiveYearFlow(year: Flow<Int>, dataManager: CalendarDataManager, kind: Int) : InteractiveFlow(year, dataManager, kind)

/** Kind 0: a year's calendar results; kind 1: (shown, long-weekend mode) to the long weekends in the app's language. */
class InteractiveFlowTransform(private val viewModel: app.base.BasePresenter, private val kind: Int) : suspend (Any?) -> Flow<Any?> {
    /**
     * Any kind other than 0 takes the long-weekend path.
     */
    override suspend fun invoke(value: Any?): Flow<Any?> = if (kind == 0) {
        // Only an exception thrown while building the flow is caught here. Errors that the
        // returned flow emits later pass through as they are.
        try {
            viewModel.dataManager.getCalendarResults(value as Int, "", false)
        } catch (e: Exception) {
            flowOf(DataResult.failure(e))
        }
    } else {
        // The value must be a Pair whose second item is an Int or null. Only modes 2 and 3 load;
        // anything else, null included, gives the initial state.
        val mode = (value as Pair<*, *>).second as Int?
        if (mode == 2 || mode == 3) flow {
            val api = viewModel.dataManager
            // A failed request shows as the page's error (as kind 0's).
            val data = try { api.getLongWeekend() } catch (e: Exception) { null.also { emit(DataResult.failure(e)) } }
            // Runs only on success, so the flow emits exactly one value either way.
            @Suppress("UNCHECKED_CAST")
            if (data != null) emit((LongWeekendLoader(api, null) as suspend (Any?) -> Any?)(data))
        } else flowOf(InitialLongWeekendState)
    }
}

/** Pairs the two latest values. */
class PairStateCombiner(private val kind: Int) : suspend (Any?, Any?) -> Pair<Any?, Any?> {
    override suspend fun invoke(first: Any?, second: Any?) = Pair(first, second)
}

/** A year's calendar result with the zoom of the moment. */
class ResultStateCombiner(private val kind: Int) : suspend (Any?, ArrangeState) -> Pair<Any?, ArrangeState> {
    override suspend fun invoke(result: Any?, zoom: ArrangeState) = Pair(result, zoom)
}

/** Keeps, in a year's months, the holidays of the region key (all when there is none), beside the regions shown. */
class RegionResultMapper(
    private val viewModel: Any, private val regionKey: String?,
    private val regionsToShow: List<Region>, private val forceReload: Boolean,
) : suspend (Pair<Any?, ArrangeState>) -> Any? {
    override suspend fun invoke(item: Pair<Any?, ArrangeState>): Any? {
        // A first item that is not a DataResult returns the whole pair, zoom included, unchanged.
        val result = item.first as? DataResult<*> ?: return item
        // Failed or loading results, and any result without a region key, are kept whole.
        if (result.status != ResultStatus.SUCCESS || regionKey == null) return Pair(regionsToShow, result)
        // Data must be a list of CalMonth. Keys are split on commas and not trimmed, so " b" does
        // not match "b". A null regionKeys keeps the holiday for every region, and null cells or
        // fest days stay null.
        val months = (result.data as List<*>).map { month ->
            (month as CalMonth).copy(calCells = month.calCells?.map { cell ->
                cell.copy(festDays = cell.festDays?.filter { it.regionKeys == null || regionKey in it.regionKeys.split(',') })
            })
        }
        return Pair(regionsToShow, DataResult(ResultStatus.SUCCESS, months, null))
    }
}
