/*
 * Builds the flow for a visible month window. It computes a month grid from the start month and
 * the settings' first weekday and style, then maps that grid to cells. Four section flows are
 * derived from the two sources and merged, and the result is paired with the cells and re-emitted
 * to the collector.
 */
package app.calendar

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * Emits the visible month window: the month grid's cells combined with
 * four sections loaded from the two sources.
 */
class MonthWindowFlow(
    private val repository: CalendarRepository,
    private val primarySource: Flow<Any?>,
    private val secondarySource: Flow<Any?>
) {

    suspend fun FlowCollector<Any?>.collectWindow(
        startYear: Int, startMonth: Int, settings: AccountSettings
    ) {
        val weekStart = settings.calendarFirstDayOfWeek
        val style = settings.calendarStyle
        // The grid gets startMonth minus one, while mapCells below gets startMonth unchanged, so
        // keep these two offsets in step.
        val months = repository.buildMonthGrid(
            startYear,
            startMonth - 1,
            weekStart,
            style == 2
        )
        val cellsFlow = repository.cellSource.mapCells(months, startYear, startMonth)
        // Nothing is emitted until all four section flows have emitted once. mapLatest cancels a
        // running SectionLoader whenever either source emits again, and flowOn moves only this
        // upstream work to IO.
        val sectionsFlow = combine(
            combine(primarySource, secondarySource, SourceCombiner(3, 3, null))
                .mapLatest(SectionLoader(4, repository, null)),
            combine(primarySource, secondarySource, SourceCombiner(3, 0, null))
                .mapLatest(SectionLoader(0, repository, null)),
            combine(primarySource, secondarySource, SourceCombiner(3, 4, null))
                .mapLatest(SectionLoader(5, repository, null)),
            combine(primarySource, secondarySource, SourceCombiner(3, 2, null))
                .mapLatest(SectionLoader(2, repository, null)),
            SectionMerger(5, 1, null)
        ).flowOn(Dispatchers.IO)
        // This suspends for as long as the combined flow runs, emitting again whenever the cells
        // or the sections change.
        emitAll(
            combine(
                cellsFlow,
                sectionsFlow,
                MonthWindowAssembler(startYear, startMonth, settings, months, null, 1)
            )
        )
    }
}
