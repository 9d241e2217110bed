/*
 * Sets the data manager's readyFlag to true, replacing whatever value it held.
 */
package app.calendar.coroutines

import kotlinx.coroutines.flow.update

internal suspend fun awaitFlagTrue(viewModel: CalendarViewModel) = viewModel.dataManager.readyFlag.update { true }
