package ranges

import app.calendar.CalendarDataManager
import app.calendar.CalendarRepository
import java.util.Calendar

/** The year ranges (first and last year, both shown) of the calendar pager. */
object RangeUtils {
    /** The years that the device's calendar data holds for its region; [defaultRange] while it holds none. */
    @JvmStatic
    fun yearRange(source: CalendarRepository): IntArray =
        source.database.calendarMonthDao().yearRange((source as CalendarDataManager).getRegion().id) ?: defaultRange(source)

    /** This year and the next. */
    @JvmStatic
    fun defaultRange(source: CalendarRepository): IntArray =
        Calendar.getInstance()[Calendar.YEAR].let { intArrayOf(it, it + 1) }
}
