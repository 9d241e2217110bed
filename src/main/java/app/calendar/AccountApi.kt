package app.calendar

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

/** The data manager's account and server side; the same object as [CalendarDataManager]. */
interface AccountApi : DataManager {
    /** The application context. */
    val context: android.content.Context

    // Calendar: the month grid under the names the account side's callers use.

    /** The language of the month titles and holiday names. */
    val localeName: String

    suspend fun cellsResult(
        cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>,
        accountColors: Map<String, *>, events: Map<String, *>,
    ): List<CalendarCellItem>

    fun filterCells(month: Int, cells: List<CalCell>, dateKeys: List<String>): List<CalCell> = MonthGrid.filterRows(month, cells, dateKeys)

    suspend fun loadMonthExtras(year: Int, month: Int, cellCount: Int): List<String>

    fun buildMonthCells(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean): ArrayList<String> =
        MonthGrid.keys(year, month0, firstDayOfWeek, onlyMonthWeeks)
    fun buildMonthDays(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean) =
        buildMonthCells(year, month0, firstDayOfWeek, onlyMonthWeeks)
}
