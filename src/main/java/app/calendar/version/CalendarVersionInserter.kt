/*
 * Inserts one calendar data version row built from the given version and name, a fixed minimum
 * supported version of 2, and the current time.
 */
package app.calendar.version

import app.calendar.CalendarRepository
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarDataVersionRoom

/**
 * Inserts a calendar data version record stamped with the current time.
 */
class CalendarVersionInserter(
    private val owner: CalendarRepository,
    private val version: Int,
    private val versionName: String,
) {
    suspend operator fun invoke() {
        // Each call stamps the row with the time of that call.
        owner.database.calendarDataVersionDao().insertCalendarDataVersion(
            CalendarDataVersionRoom(
                version = version,
                versionName = versionName,
                minSupportedVersion = 2,
                updatedDate = System.currentTimeMillis(),
            ),
        )
    }
}
