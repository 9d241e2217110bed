/*
 * Holds a fixed year and month and supplies two steps of a flow chain over monthly calendar cells:
 * one chooses where cells come from based on login state, and the other pairs each settings value
 * with the current cells.
 */
package app.calendar.coroutines

import app.calendar.CalendarDataManager
import app.calendar.DataResult
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.main.MainViewModel
import kotlinx.coroutines.flow.flowOf
import app.logging.AdsLogger

class AccountSettingsFlow(
    private val viewModel: MainViewModel,
    private val year: Int,
    private val month: Int,
) {

    /** Pairs the latest account settings with the cells unchanged: the view model's accountSettings state. */
    fun flowCombinerFunction(
        accountSettings: AccountSettings,
        cells: DataResult<*>
    ): Pair<AccountSettings, DataResult<*>> {

        // This runs on every combination, so each recompute logs this loader's year and month.
        AdsLogger.debug(
            "getAccountSettingsFlow getMonthlyArrangedCalCellWithWeekNumberLabel " +
                    "year: $year" +
                    "   month: $month"
        )

        return Pair(accountSettings, cells)
    }

    /**
     * When signed out, returns a flow that emits a single null instead of querying the repository.
     * When signed in, only the month is passed to the repository.
     */
    fun flatMapLatestFunction(repository: CalendarDataManager, isLoggedIn: Boolean) =
        if (isLoggedIn) {
            repository.getMonthlyCalCells(
                month = month
            )
        } else {
            flowOf(null)
        }
}
