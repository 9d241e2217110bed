/*
 * Switches to the IO dispatcher and runs loadItemsInRange there with the same start and end
 * bounds.
 */
package app.calendar.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dispatchItemLoad(
    viewModel: CalendarViewModel,
    startIndex: Int,
    endIndex: Int,
) = withContext(Dispatchers.IO) {
    loadItemsInRange(viewModel, startIndex, endIndex)
}
