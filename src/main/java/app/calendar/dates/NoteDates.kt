package app.calendar.dates

import app.date.CalendarDate
import java.util.Calendar
import java.util.Locale

/** The day of [calendar] (month 1-12). */
fun calendarToDate(calendar: Calendar) =
    CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))

/** The yyyyMMdd key the notes of [date] are stored under. */
fun dateToKey(date: CalendarDate) = "%04d%02d%02d".format(Locale.ROOT, date.year, date.month, date.day)
