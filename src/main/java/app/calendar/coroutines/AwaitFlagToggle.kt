/*
 * Sets busyFlag false while the data manager refreshes, then sets it true again.
 */
package app.calendar.coroutines

import kotlinx.coroutines.flow.update

internal suspend fun awaitFlagToggle(viewModel: CalendarViewModel) {
  viewModel.busyFlag.update { false }
  viewModel.dataManager.refresh()
  viewModel.busyFlag.update { true }
}
