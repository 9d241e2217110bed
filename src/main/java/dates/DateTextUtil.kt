package dates

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTextUtil {
    /**
     * Milliseconds in one day. formatCountdown rounds up: 1 ms gives "1", 86400000 gives "1",
     * 86400001 gives "2", and 0 gives "0".
     */
    private const val MILLIS_PER_DAY = 86400000L

    /** The date in the pattern, in the default locale and the calendar's zone. */
    fun format(calendar: Calendar, pattern: String): String = formatWithLocale(calendar, pattern, Locale.getDefault())

    fun formatWithLocale(calendar: Calendar, pattern: String, locale: Locale): String {
        val format = SimpleDateFormat(pattern, locale)
        // Without the calendar's zone, the formatter would use the default zone and could show
        // another day or hour.
        format.timeZone = calendar.timeZone
        return format.format(calendar.time)
    }

    /** The device's own numeric date format, followed by the weekday in parentheses. */
    fun formatAlternateDate(context: Context, calendar: Calendar): String {
        // This is the device's format, re-zoned to the calendar's zone for the same reason as in
        // formatWithLocale.
        val format = android.text.format.DateFormat.getDateFormat(context)
        format.timeZone = calendar.timeZone
        return format.format(calendar.time) + " (" + format(calendar, "EEEE") + ")"
    }

    /** Whole days left, a part day counting as a full one. */
    fun formatCountdown(context: Context, countdownMillis: Long): String =
        ((countdownMillis + MILLIS_PER_DAY - 1) / MILLIS_PER_DAY).toString()
}
