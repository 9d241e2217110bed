package app.calendar

import android.net.Uri
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import java.util.Locale
import java.util.Calendar
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.local.db.room.dao.BirthdayDao
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

/** The data manager's calendar side; the same object as [CalendarDataManager]. */
interface CalendarRepository : DataManager {
    // Notes

    val birthdayDao: BirthdayDao

    /** The calendar data files, whose years bound the date ranges (RangeUtils). */
    val calendarSource: app.calendar.CalendarDataFiles

    /** The stored data as the backup reads it. */
    fun data(): CalendarRepository = this
    suspend fun getCalendarNotes(): List<CalendarNotesRoom>
    suspend fun getBirthdays(): List<Birthday>

    /** Restores notes and birthdays, each replacing what is kept under its key. */
    suspend fun insertNotes(notes: List<CalendarNotesRoom>)
    suspend fun insertBirthdays(birthdays: List<Birthday>)

    /** Imports a legacy CSV backup ("id,notes" or "id,content" rows). */
    suspend fun importNotesInCSVFormat(uri: Uri)
    suspend fun importBirthdaysInCSVFormat(uri: Uri)

    /** The same as AccountApi's saveNotes and deleteNotes, under the names the notes tasks call. */
    suspend fun saveCalendarNotes(calendar: Calendar, notes: String, enableReminder: Boolean)
    suspend fun deleteCalendarNotes(calendar: Calendar)

    /** The app's locale and the account's settings, which the note's date picker follows. */
    fun getLocale(): java.util.Locale
    fun getAccountSettings(): com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

    // Calendar: the month grid (MonthGrid holds the rules; each second name calls the first).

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

    companion object {
        /** arrangeCells under the name its suspended frame (CellLoadContinuation) calls it by. */
        @JvmStatic
        suspend fun loadCells(repository: CalendarRepository, cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>) =
            repository.arrangeCells(cells, settings, notes)

        /** The account side's cellsResult under the name its suspended frame (MonthLoadContinuation) calls it by. */
        @JvmStatic
        suspend fun loadMonthData(
            repository: CalendarRepository, cells: List<CalCell>, settings: AccountSettings, notes: Map<String, *>,
            accountColors: Map<String, *>, events: Map<String, *>,
        ) = (repository as AccountApi).cellsResult(cells, settings, notes, accountColors, events)
    }
}

/** The application context: the data manager is also the [AccountApi] that holds it. */
val CalendarRepository.context: android.content.Context get() = (this as AccountApi).context
