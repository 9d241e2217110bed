package app.calendar.coroutines

import android.content.Context
import com.velrobex.yunocalendar.R

/** The years that the app's calendar pages reach: the first and the last (resources calendar_first_year, calendar_last_year). */
object YearRangeUtils {
    /**
     * Always two values: [0] the first year and [1] the last, both read from resources.
     */
    @JvmStatic
    fun getSupportedYearRange(context: Context): IntArray = intArrayOf(
        context.resources.getInteger(R.integer.calendar_first_year),
        context.resources.getInteger(R.integer.calendar_last_year),
    )
}
