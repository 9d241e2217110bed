package app.date

import app.calendar.MonthGrid

/** Days as the notes' yyyyMMdd keys. */
object DateFormatter {
    /**
     * Passes the month as 1-12, just as CalendarDate holds it.
     */
    fun toDateKey(date: CalendarDate): String = MonthGrid.dateKey(date.year, date.month, date.day)
}
