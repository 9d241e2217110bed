package app.state

import app.calendar.CalendarDataManager
import app.calendar.DataManager

/** Brings the data manager's calendar data in. */
object StateLoader {
    /** Loads the device's copy of the calendar data, or the bundled one when the device has none. */
    @JvmStatic
    fun loadState(dataManager: DataManager) {
        // A DataManager that is not a CalendarDataManager throws ClassCastException here.
        val manager = dataManager as CalendarDataManager
        if (manager.hasLocalCalendarData()) manager.loadLocalCalendarData() else manager.loadBundledCalendarData()
    }

    /** Loads the calendar data and keeps it as the device's copy. */
    @JvmStatic
    fun syncState(dataManager: DataManager) {
        // Local or bundled data is in place before the refresh starts.
        loadState(dataManager)
        (dataManager as CalendarDataManager).refreshCalendarData()
    }
}
