package ranges

import app.calendar.CalendarDataFiles

/** The years the app's calendar data covers. */
object RangeUtils {
    /** The first and last year of the calendar data (downloaded, else bundled); this year alone without any. */
    @JvmStatic
    fun yearRange(source: CalendarDataFiles): IntArray {
        val years = (source.readLocal() ?: source.readBundled())?.cells?.map { it.year }.orEmpty()
        val now = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
        return intArrayOf(years.minOrNull() ?: now, years.maxOrNull() ?: now)
    }

    /** Each year of [yearRange] in order. */
    @JvmStatic
    fun defaultRange(source: CalendarDataFiles): List<Int> = yearRange(source).let { (it[0]..it[1]).toList() }
}
