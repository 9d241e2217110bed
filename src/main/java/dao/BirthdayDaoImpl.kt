package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.BirthdayRoom

/** The birthday table's update of one row's deleted mark: its id, the mark, and the id it had. */
class BirthdayStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    /**
     * Binds in order: 1 the new id, 2 the mark, 3 the old id. A conflict on the new id aborts the
     * statement.
     */
    override fun createQuery() = "UPDATE OR ABORT birthday SET id = ?, isDeleted = ? WHERE id = ?"
}

/** The birthday table's DAO, as Room generates it. */
class BirthdayDaoImpl(@JvmField val database: RoomDatabase) {
    @JvmField val statement = BirthdayStatement(database)

    @JvmField val insertAdapter = object : EntityInsertionAdapter<BirthdayRoom>(database) {
        // A row whose id is already taken is replaced.
        override fun createQuery() = "INSERT OR REPLACE INTO birthday (id, dateKey, content, isDeleted) VALUES (?, ?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BirthdayRoom) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindString(2, entity.dateKey)
            statement.bindString(3, entity.content)
            // Stored as 0 or 1, which the isDeleted = 0 filters rely on.
            statement.bindLong(4, if (entity.isDeleted) 1 else 0)
        }
    }

    /** The birthdays kept and not deleted whose dates fall on this month and day (MMdd). */
    fun getBirthdaysOn(monthDay: String): List<BirthdayRoom> =
        rows("SELECT * FROM birthday WHERE isDeleted = 0 AND substr(dateKey, 5, 4) = ? ORDER BY id", monthDay)

    /** Every birthday kept and not deleted. */
    fun getAll(): List<BirthdayRoom> = rows("SELECT * FROM birthday WHERE isDeleted = 0 ORDER BY id")

    /** The names kept under a date of birth (yyyyMMdd) become [names], one row each; none deletes them. */
    fun replace(dateKey: String, names: List<String>) {
        // Rows marked deleted under that date are removed too.
        database.compileStatement("DELETE FROM birthday WHERE dateKey = ?").apply { bindString(1, dateKey) }.executeUpdateDelete()
        // New ids follow the highest id of all rows, deleted ones included. Example: highest 12
        // and two names give 13 and 14. An empty table starts at 1.
        val next = rows("SELECT * FROM birthday").maxOfOrNull { it.id } ?: 0
        // An empty names list inserts nothing, so the date ends up with no rows.
        insertAdapter.insert(names.mapIndexed { i, name -> BirthdayRoom(next + i + 1, dateKey, name) })
    }

    /**
     * The isDeleted column is not read here. use closes the cursor.
     */
    private fun rows(sql: String, vararg args: String): List<BirthdayRoom> =
        database.query(sql, arrayOf(*args)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                BirthdayRoom(
                    it.getInt(it.getColumnIndexOrThrow("id")),
                    it.getString(it.getColumnIndexOrThrow("dateKey")),
                    it.getString(it.getColumnIndexOrThrow("content")),
                )
            }.toList()
        }
}
