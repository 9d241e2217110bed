package app.scaffold

import androidx.compose.foundation.pager.PagerState as ScheduleSource

/**
 * Scrolls the pager [delay] pages on from its current page.
 */
class DelayBeforeStep(
    private val source: ScheduleSource,
    private val delay: Int,
) {
    suspend fun run() {
        // The step is relative to the page shown now, not absolute.
        val target = source.currentPage + delay
        source.animateScrollToPage(target)
    }
}
