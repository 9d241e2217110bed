/*
 * Logs the left-arrow click, then animates the pager back one page.
 */
package app.calendar.notes

class LeftArrowContinuation(
    private val onEvent: (String) -> Unit,
    private val repository: androidx.compose.foundation.pager.PagerState,
    private val day: Int
) {
    suspend operator fun invoke() {
        onEvent("Calendar Cell Details LEFT Arrow Click")
        // Example: day 5 scrolls to page 4.
        repository.animateScrollToPage(day - 1)
    }
}
