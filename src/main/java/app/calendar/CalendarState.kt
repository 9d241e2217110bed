package app.calendar

/** The main screen's calendar position: the year and month (1-12) it shows. */
class CalendarState(@JvmField val year: Int, @JvmField val month: Int)
