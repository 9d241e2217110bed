package storage

import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase

/** Wipes the device's own data (notes, birthdays) kept beside [database], then runs [onDone]. */
fun deleteCurrentDatabase(database: AppRoomDatabase, onDone: () -> Unit) {
    val dataManager: CalendarDataManager = (database.context.applicationContext as MyApplication).generatedComponent().calendarDataManagerProvider.get()
    // onDone runs only after the clear returns. If the clear throws, onDone is skipped.
    dataManager.clearLocalTables()
    onDone()
}
