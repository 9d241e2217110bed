package app.screens

import app.scaffold.AdsConsentViewModel
import app.scaffold.InteractivePagerScrollableTabRowUiData
import app.scaffold.InteractivePagerUiState
import app.scaffold.PagerSuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Kind 2: a year of the pager to its tab row, the years of the range with that year selected. */
class ScreenSuspendLambda(continuation: Any?, private val viewModel: AdsConsentViewModel, private val kind: Int) :
    suspend (Any?) -> Flow<InteractivePagerUiState> {
    override suspend fun invoke(year: Any?): Flow<InteractivePagerUiState> {
        // minMaxYear holds the first year at 0 and the last at 1, both included.
        val (minYear, maxYear) = viewModel.minMaxYear.let { it[0] to it[1] }
        val years = (minYear..maxYear).toList()
        // For 2020..2025 and year 2023 the selected tab is 3; a year outside the range gives -1.
        // flowOf emits once and completes.
        return flowOf(PagerSuccessState(InteractivePagerScrollableTabRowUiData(years.indexOf(year as Int), years)))
    }
}
