/*
 * Reads the year list as ints on the calling dispatcher. It then hands the list and the bounds to
 * yearPickerCoroutine on the main dispatcher.
 */
package app.calendar.coroutines

import arrays.toIntValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadItemsInRange(
    viewModel: CalendarViewModel,
    startIndex: Int,
    endIndex: Int,
): Unit {
    val years = viewModel.dataManager.yearList.toIntValues()
    return withContext(Dispatchers.Main) { yearPickerCoroutine(viewModel, years, startIndex, endIndex) }
}
