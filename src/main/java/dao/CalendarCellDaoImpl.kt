/*
 * Stores and reads one region's calendar days. Writes go through the insert adapter, whose INSERT
 * OR REPLACE overwrites a clashing row. Both getCells overloads pass their SQL to query, which
 * turns every cursor row into a CalendarCellRoom.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarCellRoom

/** The calendar_cell table's DAO, as Room generates it. */
class CalendarCellDaoImpl(@JvmField val database: RoomDatabase) {
    /**
     * Binds columns in the order the INSERT lists them, positions 1 to 8.
     */
    @JvmField val insertAdapter = object : EntityInsertionAdapter<CalendarCellRoom>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO calendar_cell (regionCode, year, month, day, festDays, lunarDayOfMonth, lunarDisplayText, isSchoolHoliday) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CalendarCellRoom) {
            statement.bindString(1, entity.regionCode)
            statement.bindLong(2, entity.year.toLong())
            statement.bindLong(3, entity.month.toLong())
            statement.bindLong(4, entity.day.toLong())
            // Each nullable field binds SQL NULL when absent, and query maps a NULL column back to
            // null.
            entity.festDays?.let { statement.bindString(5, it) } ?: statement.bindNull(5)
            entity.lunarDayOfMonth?.let { statement.bindLong(6, it.toLong()) } ?: statement.bindNull(6)
            entity.lunarDisplayText?.let { statement.bindString(7, it) } ?: statement.bindNull(7)
            // The boolean is stored as 1 or 0, and query reads any non-zero value back as true.
            statement.bindLong(8, if (entity.isSchoolHoliday) 1 else 0)
        }
    }

    /** The days of a region's month (1..12), in order. */
    fun getCells(regionCode: String, year: Int, month: Int) = query(
        "SELECT * FROM calendar_cell WHERE regionCode = ? AND year = ? AND month = ? ORDER BY day",
        arrayOf(regionCode, year.toString(), month.toString()),
    )

    /** All the days of a region, in order. */
    fun getCells(regionCode: String) =
        query("SELECT * FROM calendar_cell WHERE regionCode = ? ORDER BY year, month, day", arrayOf(regionCode))

    /**
     * The sequence hands out the same cursor after each successful moveToNext, and each row is
     * mapped before the next move; use closes the cursor once toList has read every row.
     */
    private fun query(sql: String, args: Array<String>): List<CalendarCellRoom> =
        database.query(sql, args).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // Year, month and day are ints here, while the month-only getCells passes them as
                // strings in the query arguments, for example 2024 and 3 as "2024" and "3".
                CalendarCellRoom(
                    it.getString(it.getColumnIndexOrThrow("regionCode")),
                    it.getInt(it.getColumnIndexOrThrow("year")),
                    it.getInt(it.getColumnIndexOrThrow("month")),
                    it.getInt(it.getColumnIndexOrThrow("day")),
                    it.getColumnIndexOrThrow("festDays").let { i -> if (it.isNull(i)) null else it.getString(i) },
                    it.getColumnIndexOrThrow("lunarDayOfMonth").let { i -> if (it.isNull(i)) null else it.getInt(i) },
                    it.getColumnIndexOrThrow("lunarDisplayText").let { i -> if (it.isNull(i)) null else it.getString(i) },
                    it.getInt(it.getColumnIndexOrThrow("isSchoolHoliday")) != 0,
                )
            }.toList()
        }
}
