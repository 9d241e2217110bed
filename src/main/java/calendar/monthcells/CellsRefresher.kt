/*
 * Asks the presenter's cell repository to rearrange cells for a fixed position. The presenter must
 * be an AccountApi.
 */
package calendar.monthcells

import app.calendar.AccountApi

class CellsRefresher(
    private val viewModel: MonthViewModel,
    private val position: Int
) {
    suspend fun invoke() {
        (viewModel.presenter as AccountApi).cellRepository.arrangeCells(position)
    }
}
