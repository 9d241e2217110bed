/*
 * Records each calendar data version it is given and reads back the newest one. Inserts replace a
 * clashing row and run on the IO dispatcher. getLatestVersion sorts by updatedDate and then
 * version, both descending, and keeps only the first row.
 */
package dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The calendar_data_version table's DAO, as Room generates it. */
class CalendarDataVersionDaoImpl(@JvmField val database: RoomDatabase) {
    /**
     * updatedDate is bound as a long, and getLatestVersion reads it back as a long.
     */
    @JvmField val insertAdapter = object : EntityInsertionAdapter<CalendarDataVersionRoom>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO calendar_data_version (version, versionName, minSupportedVersion, updatedDate) VALUES (?, ?, ?, ?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CalendarDataVersionRoom) {
            statement.bindLong(1, entity.version.toLong())
            statement.bindString(2, entity.versionName)
            statement.bindLong(3, entity.minSupportedVersion.toLong())
            statement.bindLong(4, entity.updatedDate)
        }
    }

    /**
     * The insert runs on Dispatchers.IO, so a coroutine on the main thread can call it without
     * blocking.
     */
    suspend fun insertCalendarDataVersion(version: CalendarDataVersionRoom) = withContext(Dispatchers.IO) {
        insertAdapter.insert(version)
    }

    /** The version taken last, or null while none was. */
    fun getLatestVersion(): CalendarDataVersionRoom? =
        database.query("SELECT * FROM calendar_data_version ORDER BY updatedDate DESC, version DESC LIMIT 1", null).use {
            // An empty table makes moveToFirst false, which gives null. If two rows share
            // updatedDate, version breaks the tie: versions 3 and 5 give 5.
            if (!it.moveToFirst()) null
            else CalendarDataVersionRoom(
                it.getInt(it.getColumnIndexOrThrow("version")),
                it.getString(it.getColumnIndexOrThrow("versionName")),
                it.getInt(it.getColumnIndexOrThrow("minSupportedVersion")),
                it.getLong(it.getColumnIndexOrThrow("updatedDate")),
            )
        }
}
