package repository

/** Writes calendar data into the app's database. */
interface CalendarDataRepository {
    /** Saves the calendar data of this year into the database. */
    suspend fun saveCalendarDataToDb(year: Int)
}
