package ranges

import app.calendar.CalendarDataManager
import app.calendar.CalendarRepository
import java.util.Calendar

/** The year ranges (first and last year, both shown) of the calendar pager and the notes list. */
object RangeUtils {
    /** The years that the device's calendar data holds for its region; this year and the next while it holds none. */
    @JvmStatic
    fun yearRange(source: CalendarRepository): IntArray =
        source.database.calendarMonthDao().yearRange((source as CalendarDataManager).getRegion().id)
            ?: Calendar.getInstance()[Calendar.YEAR].let { intArrayOf(it, it + 1) }

    /** Each year of [yearRange] in order. */
    @JvmStatic
    fun defaultRange(source: CalendarRepository): List<Int> = yearRange(source).let { (it[0]..it[1]).toList() }
}
