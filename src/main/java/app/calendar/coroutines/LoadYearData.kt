package app.calendar.coroutines

import app.calendar.CalendarDataManager
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the combined data of the given calendar's year and the following year into [collector].
 */
internal suspend fun LoadYearData(
    collector: FlowCollector<Any?>,
    dataManager: CalendarDataManager,
    today: Calendar,
    showAll: Boolean?
) {
    val year = today.get(Calendar.YEAR)
    // Emissions are combined from two flows, so a new value follows whenever either year's flow
    // emits, paired with the other's latest value.
    collector.emitAll(
        combine(
            dataManager.loadYear(year),
            dataManager.loadYear(today.get(Calendar.YEAR) + 1)
        ) { thisYear, nextYear -> combineYears(thisYear, nextYear) }.YearFilter(showAll)
    )
}
