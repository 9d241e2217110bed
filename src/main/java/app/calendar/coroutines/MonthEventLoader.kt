package app.calendar.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Loads the holidays of [month0] (0-based) of [year] into the home page's events section, which then shows. */
class MonthEventLoader(val month0: Int, val year: Int, val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cells = viewModel.calendarDataManager.getMonthlyCalCells(month0 + 1, year).first()
        viewModel.events.value = Pair(true, cells.filter { !it.festDays.isNullOrEmpty() })
    }
}
