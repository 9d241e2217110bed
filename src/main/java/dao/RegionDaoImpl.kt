/*
 * Stores regions and reads them for one country or for every country. Writes replace a clashing
 * row through the insert adapter.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom

/** The region table's DAO, as Room generates it. */
class RegionDaoImpl(@JvmField val database: RoomDatabase) {
    /**
     * Binds countryCode, id and name at positions 1 to 3, in the order the INSERT lists them.
     */
    @JvmField val insertAdapter = object : EntityInsertionAdapter<RegionRoom>(database) {
        override fun createQuery() = "INSERT OR REPLACE INTO region (countryCode, id, name) VALUES (?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RegionRoom) {
            statement.bindString(1, entity.countryCode)
            statement.bindString(2, entity.id)
            statement.bindString(3, entity.name)
        }
    }

    /**
     * The country code comes from the argument rather than from the row, since the WHERE clause
     * makes every row match it; the result is sorted by id, and an unknown country gives an empty
     * list.
     */
    fun getRegions(countryCode: String): List<RegionRoom> =
        database.query("SELECT * FROM region WHERE countryCode = ? ORDER BY id", arrayOf(countryCode)).use { c ->
            generateSequence { if (c.moveToNext()) c else null }
                .map { RegionRoom(countryCode, it.getString(it.getColumnIndexOrThrow("id")), it.getString(it.getColumnIndexOrThrow("name"))) }
                .toList()
        }

    /** Every row, of each country. */
    fun getAllRegions(): List<RegionRoom> =
        database.query("SELECT * FROM region ORDER BY countryCode, id", arrayOf<String>()).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // Here the country code is read from each row, because the rows span every
                // country, sorted by country and then id.
                RegionRoom(it.getString(it.getColumnIndexOrThrow("countryCode")), it.getString(it.getColumnIndexOrThrow("id")), it.getString(it.getColumnIndexOrThrow("name")))
            }.toList()
        }
}
