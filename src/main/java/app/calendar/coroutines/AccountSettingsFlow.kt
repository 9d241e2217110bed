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

    /**
     * Stores the latest account settings on the view model as a side effect, then pairs them with
     * the cells unchanged.
     */
    fun flowCombinerFunction(
        accountSettings: AccountSettings,
        cells: DataResult<*>
    ): Pair<AccountSettings, DataResult<*>> {

        AdsLogger.debug(
            "getAccountSettingsFlow getMonthlyArrangedCalCellWithWeekNumberLabel " +
                    "year: $year" +
                    "   month: $month"
        )

        viewModel.accountSettings = accountSettings

        return Pair(accountSettings, cells)
    }

    /**
     * When not logged in, emits a single null instead of querying monthly cells, so downstream
     * code must accept null.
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
