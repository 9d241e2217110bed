package app.convert

import java.util.Calendar
import kotlinx.datetime.LocalDate

/** Dates of the date pickers (kotlinx-datetime) as the data manager's Calendar days. */
object DateConverter {
    /** The start of the day [date] in the device's time zone. */
    @JvmStatic
    fun toCalendar(date: LocalDate): Calendar = Calendar.getInstance().apply {
        // clear() zeroes the time fields, so the result is midnight; Calendar months are
        // zero-based, which month.ordinal matches.
        clear()
        set(date.year, date.month.ordinal, date.day)
    }

    /** The start of the day [date] (month 1-12) in the device's time zone. */
    @JvmStatic
    fun toCalendar(date: app.date.CalendarDate): Calendar = Calendar.getInstance().apply {
        // CalendarDate months run 1-12, so month 3 becomes Calendar month 2.
        clear()
        set(date.year, date.month - 1, date.day)
    }
}
