/*
 * Logs the right-arrow click, then animates the pager forward one page.
 */
package app.calendar.notes

class RightArrowContinuation(
    private val onEvent: (String) -> Unit,
    private val repository: androidx.compose.foundation.pager.PagerState,
    private val day: Int
) {
    suspend operator fun invoke() {
        onEvent("Calendar Cell Details RIGHT Arrow Click")
        // Example: day 5 scrolls to page 6.
        repository.animateScrollToPage(day + 1)
    }
}
