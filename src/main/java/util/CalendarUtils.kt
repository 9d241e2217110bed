package util

import android.content.Context

/** Calendar helpers of the month lists. */
object CalendarUtils {
    /** The months of a year, 1 (January) to 12. */
    @JvmStatic
    fun getMonths(context: Context): List<Int> = (1..12).toList()
}
