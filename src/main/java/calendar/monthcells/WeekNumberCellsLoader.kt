/*
 * Converts the latest account settings and an arranged-cells result into a week-number state.
 * Non-success statuses give a failure or loading marker; success gives month label, weekday
 * headers, column count and cells. It serves as the combine transform on the refresh path.
 */
package calendar.monthcells

import app.calendar.AccountApi
import app.calendar.ResultStatus as ArrangeResult
import app.calendar.CalendarDataManager
import app.calendar.DataResult
import app.logging.AdsLogger as Logger
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import java.util.Calendar

class WeekNumberCellsLoader(
    private val year: Int,
    private val month: Int,
    private val dataManager: CalendarDataManager,
    private val viewModel: MonthViewModel
) {
    suspend operator fun invoke(key: AccountSettings, result: DataResult<*>): Any {
        Logger.log("getAccountSettingsFlow getMonthlyArrangedCalCellWithWeekNumberLabel year: $year   month: $month")
        when (result.status) {
            ArrangeResult.SUCCESS -> {}
            // If the result carries no exception, the failure is built from a string resource
            // message.
            ArrangeResult.ERROR -> return WeekNumberFailure(
                result.exception ?: Exception(viewModel.getString(2131951986))
            )
            ArrangeResult.LOADING -> return WeekNumberLoading
        }
        val dataTriple = result.data as Triple<*, *, *>?
        val columnsCount = (dataTriple?.third as List<*>?)?.size
        // The column count is the size of the cells list, falling back to 7 when it is missing or
        // empty: 35 cells give 35, none give 7.
        val cols = if (columnsCount == null || columnsCount == 0) 7 else columnsCount

        // The month label is looked up for the current date
        val api = dataManager as AccountApi
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        // The constructor's year and month appear only in the log line above. A null label becomes
        // an empty month name.
        val monthLabel = api.labelRepository.getMonthLabel(currentYear, currentMonth, api.getLanguage())
        val monthName = monthLabel ?: ""
        // A null triple yields empty headers and cells.
        val weekdayHeaders = dataTriple?.second as List<*>? ?: emptyList<Any?>()
        val cells = dataTriple?.third as List<*>? ?: emptyList<Any?>()
        val weekdays = api.getLanguage()

        return WeekNumberCells(monthName, weekdayHeaders, cols, cells, key, weekdays)
    }
}
