package app.startup

import app.calendar.CalendarDataManager

/** Suspends until the data manager's startup preparation (the first-run record) is done. */
suspend fun ensureInitialized(state: Any?) {
    (state as? CalendarDataManager)?.prepareStartup()
}
