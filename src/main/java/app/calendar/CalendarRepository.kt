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
interface CalendarRepository : DataManager, NotesRepository {
    // Notes

    val birthdayDao: BirthdayDao

    /** The signed-in user's profile (the data manager's user); setting it replaces the cached one. */
    var userProfile: com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile?

    /** The stored data as the backup reads it. */
    fun data(): CalendarRepository = this
    /**
     * Everything stored, as the backup reads it; one birthday row may hold several names joined by
     * "§", which loadBirthdays splits apart.
     */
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

    /** The birthday list's birthdays: one a name, "§"-joined names split. */
    override suspend fun loadBirthdays(query: String?): List<Birthday> = getBirthdays()
        .flatMap { birthday -> birthday.content.split("§").filter { it.isNotBlank() }.map { Birthday(birthday.dateKey, it) } }
        .filter { query.isNullOrBlank() || it.content.contains(query.trim(), ignoreCase = true) }

    /** The names kept under the date of birth [id] (yyyyMMdd). */
    suspend fun fetchBirthday(id: String?): Birthday = birthdayDao.getBirthday(id.orEmpty())

    /**
     * Adds, edits and deletes a birthday: [name] joins the names on [id] (AddEditBirthdayException
     * when it is there already, and nothing changes), then [oldName] leaves [oldId]; a null side is skipped.
     */
    suspend fun saveBirthday(oldId: String?, oldName: String?, id: String?, name: String?) {
        // An unchanged pair changes nothing. Without this return, adding the same name again would
        // throw AddEditBirthdayException as a duplicate.
        if (oldId == id && oldName == name) return
        // The add runs first, so when it throws, the old name is never removed and an edit leaves
        // the old entry as it was.
        if (id != null && name != null) addBirthdayContentToDb(id, name)
        // The old list is read after the add, so when oldId equals id the new name is already in
        // it and stays. The minus drops only the first match: "Ann§Bo" less "Ann" leaves ["Bo"].
        if (oldId != null && oldName != null) saveBirthdayContents(oldId, fetchBirthday(oldId).content.split("§").filter { it.isNotBlank() } - oldName)
    }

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
    /**
     * This overloads the suspending arrangeCells by its parameters. An Int first picks this row
     * filter, which doesn't suspend.
     */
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

    // The manager's calendar steps that run suspended (their frames: the Arrange*, MonthRefresh and
    // FestDayLookup continuations). Each second name calls the first.

    /** Reloads the device's calendar data from the tables, where the screens read it. */
    suspend fun arrangeLoad()
    /** This month's days from the tables, null without data. */
    suspend fun arrangeCells(): com.velrobex.calendardatamodel.model.CalMonth?
    /** This month's grid with its title and week-number labels, once arranged. */
    suspend fun arrangeState(): DataResult<*>
    suspend fun arrangeFlow() = arrangeState()
    /** A bundled text file: the asset [name], else the raw resource of its base name. */
    suspend fun arrangeContext(context: android.content.Context?, name: String?): String
    /** Writes calendar data into the tables (one year, or all of it when [year] is null); the data. */
    suspend fun arrangeData(data: CalendarData?, year: Int?): CalendarData?
    /** Keeps account settings in the settings store and uploads them when asked; the settings. */
    suspend fun arrangeSettings(settings: AccountSettings?, upload: Boolean?): AccountSettings?
    /** Uploads the account settings when a backup is due or [force] isn't 0; the server's reply, null when none was due. */
    suspend fun arrangeResponse(force: Int): com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse?
    /** Checks the server's data version when due or forced, takes newer data and reloads; the time of the refresh. */
    suspend fun arrangeRefresh(force: Boolean): Long
    /**
     * Not forced, so the server's data version is checked only when it is due.
     */
    suspend fun arrangeTimestamp() = arrangeRefresh(false)
    /** [arrangeRefresh], then the month of [day] (this month when null) from the tables. */
    suspend fun arrangeMonth(day: Calendar?, force: Boolean): com.velrobex.calendardatamodel.model.CalMonth?
    /** A day of a month (1..12) from the tables, null without data. */
    suspend fun refreshMonth(year: Int, month: Int, day: Int): CalCell?
    /** The names of today's holidays in the app's language. */
    suspend fun lookupFestDay(): List<String>

    /** What the pager's year ranges are read from (ranges.RangeUtils): this repository's tables. */
    val calendarSource: CalendarRepository get() = this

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

/** The notes' store and calls: the data manager's [CalendarDataManager.getNoteDao]. */
val DataManager.noteDao: app.calendar.settings.NoteDao get() = (this as CalendarDataManager).getNoteDao()

/** The settings sync (the notes' store), as the IO wrappers read its current settings and state. */
val CalendarRepository.settingsSyncFlow: app.calendar.settings.NoteDao get() = noteDao
