package app.calendar

/** The data manager's account and server side; the same object as [CalendarDataManager]. */
interface AccountApi : DataManager {
    /** The application context. */
    val context: android.content.Context
}
