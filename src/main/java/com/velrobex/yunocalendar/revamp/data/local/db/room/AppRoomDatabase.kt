/*
 * Defines the app's SQLite database by file name and schema version. Each DAO is built lazily on
 * its first accessor call and shared after that. createAllTables and dropAllTables write out the
 * schema as raw SQL, so table and column names here must match what the DAOs query.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import dao.BirthdayDaoImpl
import dao.CalendarCellDaoImpl
import dao.CalendarDataVersionDaoImpl
import dao.CalendarMonthDaoImpl
import dao.CalendarNotesDaoImpl
import dao.RegionDaoImpl

/** The app's database: calendar data by region, its regions, the calendar data versions taken, birthdays and notes. */
class AppRoomDatabase(@JvmField val context: Context) : RoomDatabase(context, NAME, VERSION) {
    /**
     * Each DAO receives this database and is created only once, so repeated accessor calls return
     * the same instance.
     */
    private val calendarCellDao by lazy { CalendarCellDaoImpl(this) }
    private val calendarMonthDao by lazy { CalendarMonthDaoImpl(this) }
    private val regionDao by lazy { RegionDaoImpl(this) }
    private val calendarDataVersionDao by lazy { CalendarDataVersionDaoImpl(this) }
    private val birthdayDao by lazy { BirthdayDaoImpl(this) }
    private val calendarNotesDao by lazy { CalendarNotesDaoImpl(this) }

    fun calendarCellDao() = calendarCellDao
    fun calendarMonthDao() = calendarMonthDao
    fun regionDao() = regionDao
    fun calendarDataVersionDao() = calendarDataVersionDao
    fun birthdayDao() = birthdayDao
    fun calendarNotesDao() = calendarNotesDao

    /**
     * IF NOT EXISTS makes running this against tables that already exist harmless.
     */
    override fun createAllTables(db: SQLiteDatabase) {
        // Keyed by region and date, so there is one row per region per day. festDays is held as
        // text.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS calendar_cell (regionCode TEXT NOT NULL, year INTEGER NOT NULL, month INTEGER NOT NULL, " +
                "day INTEGER NOT NULL, festDays TEXT, lunarDayOfMonth INTEGER, lunarDisplayText TEXT, " +
                "isSchoolHoliday INTEGER NOT NULL, PRIMARY KEY (regionCode, year, month, day))"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS calendar_month (regionCode TEXT NOT NULL, year INTEGER NOT NULL, month INTEGER NOT NULL, " +
                "monthTitles TEXT NOT NULL, PRIMARY KEY (regionCode, year, month))"
        )
        // The key pairs countryCode with id, so the same region id may appear under different
        // countries.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS region (countryCode TEXT NOT NULL, id TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY (countryCode, id))"
        )
        // One row per calendar data version, keyed by its number.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS calendar_data_version (version INTEGER NOT NULL PRIMARY KEY, versionName TEXT NOT NULL, " +
                "minSupportedVersion INTEGER NOT NULL, updatedDate INTEGER NOT NULL)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS birthday (id INTEGER NOT NULL PRIMARY KEY, dateKey TEXT NOT NULL, content TEXT NOT NULL, " +
                "isDeleted INTEGER NOT NULL)"
        )
        // The table is named after the notes entity; its text id matches the id in NoteData
        // backups.
        db.execSQL("CREATE TABLE IF NOT EXISTS CalendarNotesRoom (id TEXT NOT NULL PRIMARY KEY, notes TEXT, reminderEnabled INTEGER NOT NULL)")
    }

    override fun dropAllTables(db: SQLiteDatabase) {
        // Drops exactly the six tables created above, so this list must change whenever the schema
        // does.
        for (table in listOf("calendar_cell", "calendar_month", "region", "calendar_data_version", "birthday", "CalendarNotesRoom")) db.execSQL("DROP TABLE IF EXISTS $table")
    }

    companion object {
        private const val NAME = "yuno_calendar.db"
        /**
         * Passed to the base constructor together with NAME.
         */
        private const val VERSION = 2
    }
}
