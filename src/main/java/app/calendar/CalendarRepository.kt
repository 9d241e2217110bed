package app.calendar

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import java.util.Locale

/** The data manager's calendar side; the same object as [CalendarDataManager]. */
interface CalendarRepository : DataManager {
    // Calendar: the month grid (MonthGrid holds the rules; each second name calls the first).

    val context: android.content.Context

    /** The app's Room database, and the same under the data layer's writers. */
    val database: com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
    val appDatabase: app.calendar.version.AppDatabase

    /** The drawn cells of a grid: each day with its birthdays, sub-notes and events; notes by yyyyMMdd. */
    suspend fun arrangeCells(cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>): List<CalendarCellItem>
    suspend fun fillCells(cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>) = arrangeCells(cells, settings, notes)

    /** The header row and the week rows that hold a day of the month (1..12). */
    fun filterCells(month: Int, cells: List<CalCell>, dateKeys: List<String>): List<CalCell> = MonthGrid.filterRows(month, cells, dateKeys)
    fun arrangeCells(month: Int, cells: List<CalCell>, dateKeys: List<String>) = filterCells(month, cells, dateKeys)

    /** The month's name, then one week-number label per week row of a grid of this many cells. */
    suspend fun weekNumberLabels(year: Int, month: Int, cellCount: Int): List<String>
    suspend fun loadEvents(year: Int, month: Int, cellCount: Int) = weekNumberLabels(year, month, cellCount)

    /** The yyyyMMdd keys of a month's grid; month0 is 0-based. */
    fun buildMonthGrid(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean): ArrayList<String> =
        MonthGrid.keys(year, month0, firstDayOfWeek, onlyMonthWeeks)

    /** The sub-notes of a day's notes. */
    fun getNoteList(notes: CalendarNotes2?): List<String> = MonthGrid.subNotes(notes)

    /** The days of the week run in columns, the week numbers beside the rows. */
    fun getColumnCount(year: Int, month: Int, firstDayOfWeek: Int): Int = 7

    fun getPreferredLanguage(): String
    fun getDisplayLocale(): Locale
}
