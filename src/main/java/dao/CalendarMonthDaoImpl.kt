package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarMonthRoom

/** The calendar_month table's DAO, as Room generates it. */
class CalendarMonthDaoImpl(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter = object : EntityInsertionAdapter<CalendarMonthRoom>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO calendar_month (regionCode, year, month, monthTitles) VALUES (?, ?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CalendarMonthRoom) {
            statement.bindString(1, entity.regionCode)
            statement.bindLong(2, entity.year.toLong())
            statement.bindLong(3, entity.month.toLong())
            // monthTitles is always bound as a string, never NULL.
            statement.bindString(4, entity.monthTitles)
        }
    }

    /** A region's month (1..12), or null when its data holds none. */
    fun getMonth(regionCode: String, year: Int, month: Int): CalendarMonthRoom? =
        database.query(
            "SELECT * FROM calendar_month WHERE regionCode = ? AND year = ? AND month = ?",
            arrayOf(regionCode, year.toString(), month.toString()),
        ).use {
            // The key fields come from the arguments; only monthTitles is read from the row.
            if (!it.moveToFirst()) null
            else CalendarMonthRoom(regionCode, year, month, it.getString(it.getColumnIndexOrThrow("monthTitles")))
        }

    /** The first and last year of a region's months, or null when none is kept. */
    fun yearRange(regionCode: String): IntArray? =
        database.query("SELECT MIN(year), MAX(year) FROM calendar_month WHERE regionCode = ?", arrayOf(regionCode)).use {
            // MIN and MAX over no rows still give one row of NULLs, so the isNull check is what
            // yields null for a region without months. Months in 2023 and 2025 give [2023, 2025].
            if (!it.moveToFirst() || it.isNull(0)) null else intArrayOf(it.getInt(0), it.getInt(1))
        }

    /** Whether any month of calendar data is kept. */
    fun hasMonths(): Boolean = database.query("SELECT 1 FROM calendar_month LIMIT 1", null).use { it.moveToFirst() }
}
