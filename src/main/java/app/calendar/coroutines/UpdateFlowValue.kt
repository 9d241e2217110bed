/*
 * Sets the data manager's enabled flow to the given value.
 */
package app.calendar.coroutines

import kotlinx.coroutines.flow.update

internal suspend fun UpdateFlowValue(viewModel: CalendarViewModel, value: Boolean) {
    viewModel.calendarDataManager.enabledFlow.update { value }
}
