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

    /** Now, the moment against which notes' reminders are judged. */
    fun getCurrentCalendar(): java.util.Calendar = java.util.Calendar.getInstance()
    fun currentCalendar() = getCurrentCalendar()

    /** A day's almanac record, from the cache of computed years. */
    fun lunar(context: android.content.Context, day: java.util.Calendar): Any? =
        app.calendar.ui2.LocaleHelper.getLunarForDate(context, day)

    /** The account's calendar settings, and again each time they change. */
    fun getAccountSettingsFlow(): kotlinx.coroutines.flow.Flow<AccountSettings>

    /** A month (1..12) of the device's calendar data, as the month builders take it; null without data. */
    suspend fun getCalMonth(year: Int, month: Int): com.velrobex.calendardatamodel.model.CalMonth?

    /** The month grid with the month's title and week-number labels, from the settings of the moment. */
    fun getMonthlyArrangedCalCellWithWeekNumberLabel(year: Int, month: Int) =
        kotlinx.coroutines.flow.flow<DataResult<Triple<String, List<*>, Any?>>> {
            emit(DataResult(ResultStatus.LOADING, null, null))
            getAccountSettingsFlow().collect { settings ->
                val keys = buildMonthCells(year, month - 1, settings.calendarFirstDayOfWeek, settings.calendarStyle == 2)
                val bundle = util.Quadruple(emptyMap<String, Any>(), getCalMonth(year, month), settings, keys)
                emit(MonthCellsBuilder2(month, year, this@AccountApi)(bundle, emptyMap(), emptyMap()))
            }
        }

    suspend fun loadMonthExtras(year: Int, month: Int, cellCount: Int): List<String>

    fun buildMonthCells(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean): ArrayList<String> =
        MonthGrid.keys(year, month0, firstDayOfWeek, onlyMonthWeeks)
    fun buildMonthDays(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean) =
        buildMonthCells(year, month0, firstDayOfWeek, onlyMonthWeeks)
}
