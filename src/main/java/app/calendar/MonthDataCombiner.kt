package app.calendar

import app.calendar.settings.CalendarDataSource
import app.calendar.settings.DataSourceMonthTransform
import app.calendar.settings.DataSourceUpdateTransform

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * For the given [AccountSettings], builds the month cell grid and emits the combination of
 * the grid's notes flow with the month's other data flows.
 *
 * Steps:
 *  1. Reads the first day of week and calendar style from the settings.
 *  2. Calls [AccountApi.buildMonthCells] to build the month cell grid.
 *  3. Combines the notes flow of the grid with the month's other flows (collected on IO).
 */
internal class MonthDataCombiner(
    private val year: Int,
    private val month: Int,
    private val repository: AccountApi,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, settings: AccountSettings) {
        val firstDay = settings.calendarFirstDayOfWeek
        val isStyle2 = settings.calendarStyle == 2

        // The cell builder takes a zero-based month, e.g. 3 becomes 2. The other calls get [month]
        // unchanged.
        val cells = repository.buildMonthCells(year, month - 1, firstDay, isStyle2)

        val notesFlow = repository.notesLoader.notesFlow(cells, year, month)

        // Throws ClassCastException if the data source is any other type.
        val dataSource = repository.calendarDataSource as CalendarDataSource
        // Emits only after every source has emitted at least once. Each transformLatest cancels
        // its pending work when a newer value arrives. Upstream work runs on IO.
        val monthFlow = combine(
            repository.observeMonthEntries(year, month),
            repository.accountStore.observe().transformLatest(AccountMonthTransform(month, year, repository)),
            dataSource.updates
                .transformLatest(DataSourceUpdateTransform(dataSource))
                .transformLatest(DataSourceMonthTransform(dataSource, year, month))
                .transformLatest(SourceEntriesTransform(repository)),
            repository.observeMonthExtras(year, month),
            MonthExtrasCombiner(),
        ).flowOn(Dispatchers.IO)

        // The same cell grid is used for every render. The call suspends until the combined flow
        // completes.
        collector.emitAll(combine(notesFlow, monthFlow, MonthRenderTransform(year, month, settings, cells)))
    }
}
