/*
 * Calls performSyncTask with the pager's current page at once and on each change, suspending until
 * cancelled.
 */
package calendar.viewmodel.tasks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

suspend fun flowCollectSuspend(
    updateScrollPosition: PagerState,
    performSyncTask: (Int) -> Unit
) {
    snapshotFlow {
        updateScrollPosition.currentPage
    }.collect {
        performSyncTask(it)
    }
}
