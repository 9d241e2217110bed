package app.calendar

/** The version of the calendar data held for a year, as "_v" and a number. */
data class CalendarVersion(val year: Int, val version: String)
