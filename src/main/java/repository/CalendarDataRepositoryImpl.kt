package repository

import android.content.Context
import app.calendar.CalendarDataFiles
import app.calendar.CalendarDataManagerImpl

/** Keeps the days of the calendar data in the app's database, in the data manager's tables. */
class CalendarDataRepositoryImpl(context: Context, private val dataManager: CalendarDataManagerImpl) : CalendarDataRepository {
    /**
     * The data files are read through the context handed in here.
     */
    private val files = CalendarDataFiles(context)

    /** Writes over the year's rows the days of the device's calendar data; fails when it has none. */
    override suspend fun saveCalendarDataToDb(year: Int) {
        // The local copy wins; the bundled data is read only when the local one gives null.
        val data = files.readLocal() ?: files.readBundled()
            ?: throw IllegalStateException("There is no calendar data on this device.")
        // Only the given year's days are written.
        dataManager.saveCalendarData(data, year)
    }
}
