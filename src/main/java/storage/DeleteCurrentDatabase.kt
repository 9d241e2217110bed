package storage

import app.calendar.CalendarDataManager

/** Wipes the device's own tables (notes, birthdays), then runs [onDone]. */
fun deleteCurrentDatabase(database: CalendarDataManager, onDone: () -> Unit) {
    database.clearLocalTables()
    onDone()
}
