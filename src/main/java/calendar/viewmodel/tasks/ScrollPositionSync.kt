/*
 * Moves the pager to the selected tab's page, animating only to a neighbouring page and jumping
 * otherwise.
 */
package calendar.viewmodel.tasks

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

suspend fun scrollPositionSync(
    thisRef: TabSelection,
    updateScrollPosition: PagerState
) {
    (thisRef as TabSelectionState).apply { 
        // Animate only to a neighbouring page, jump to any other
        if(abs(tab.index - updateScrollPosition.currentPage) == 1) {
            // From page 2, tab 3 or 1 animates; tab 5 jumps, and so does tab 2, since a difference
            // of 0 is not 1.
            updateScrollPosition.animateScrollToPage(
                tab.index
            )
            return
        }

        updateScrollPosition.scrollToPage(
            tab.index
        )
    }
}
