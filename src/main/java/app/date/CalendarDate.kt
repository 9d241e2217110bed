package app.date

/** A day of the calendar: [month] 1-12, [day] of the month. */
data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    /**
     * An empty companion, so extension functions can be declared on CalendarDate.Companion.
     */
    companion object
}
