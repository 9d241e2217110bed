/*
 * Keeps one note row per day, keyed by a yyyyMMdd id. save writes through the insert adapter, and
 * INSERT OR REPLACE on the same id overwrites that day's earlier row. Reads go through rows, which
 * maps every cursor row to a CalendarNotesRoom. The delete methods run compiled DELETE statements
 * directly.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom

/** The notes table's DAO, as Room generates it (the table takes the entity's name, CalendarNotesRoom): one row a day, keyed yyyyMMdd. */
class CalendarNotesDaoImpl(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter = object : EntityInsertionAdapter<CalendarNotesRoom>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO CalendarNotesRoom (id, notes, reminderEnabled) VALUES (?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CalendarNotesRoom) {
            statement.bindString(1, entity.id)
            // A missing note text is stored as SQL NULL.
            entity.notes?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            // The reminder flag is stored as 1 or 0; rows reads any non-zero value as true.
            statement.bindLong(3, if (entity.reminderEnabled) 1 else 0)
        }
    }

    /** The day's row, or null when the day has no note. */
    fun findNoteById(id: String): CalendarNotesRoom? = rows("SELECT * FROM CalendarNotesRoom WHERE id = ?", id).firstOrNull()

    /**
     * Sorting the yyyyMMdd ids as text also sorts them by date: "20240105" comes before
     * "20240110".
     */
    fun getAll(): List<CalendarNotesRoom> = rows("SELECT * FROM CalendarNotesRoom ORDER BY id")

    fun save(note: CalendarNotesRoom) = insertAdapter.insert(note)

    /**
     * An id with no row deletes nothing and raises no error.
     */
    fun deleteCalendarNote(id: String) {
        database.compileStatement("DELETE FROM CalendarNotesRoom WHERE id = ?").apply { bindString(1, id) }.executeUpdateDelete()
    }

    fun deleteAll() {
        database.compileStatement("DELETE FROM CalendarNotesRoom").executeUpdateDelete()
    }

    /**
     * Each vararg becomes one bound ? argument, in order; with no args the array is empty.
     */
    private fun rows(sql: String, vararg args: String): List<CalendarNotesRoom> =
        database.query(sql, arrayOf(*args)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                CalendarNotesRoom(
                    it.getString(it.getColumnIndexOrThrow("id")),
                    it.getString(it.getColumnIndexOrThrow("notes")),
                    it.getInt(it.getColumnIndexOrThrow("reminderEnabled")) != 0,
                )
            }.toList()
        }
}
