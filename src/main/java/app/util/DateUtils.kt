package app.util

import java.util.Date

/** Date conversions. */
object DateUtils {
    /** The date [millis] milliseconds after the epoch. */
    @JvmStatic
    fun toDate(millis: Long): Date = Date(millis)
}
