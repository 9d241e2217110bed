package app.scaffold

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Scrolls the pager from its current page by the month controls' right-button page difference.
 */
class DelayBySecondOffsetTask(
    private val source: PagerState,
    private val config: MonthControlsUiState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException unless config is a MonthControlsSuccessState.
        val target = source.currentPage + (config as MonthControlsSuccessState).data.rightButtonClickPageDifferenceCount
        source.animateScrollToPage(target)
    }
}
