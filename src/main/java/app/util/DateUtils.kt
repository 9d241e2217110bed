package app.util

import android.content.Context
import app.settings.Settings
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number

/** Date conversions, and the texts of the day shortcuts (only the members the built files call). */
object DateUtils {
    /** The date [millis] milliseconds after the epoch. */
    @JvmStatic
    fun toDate(millis: Long): Date = Date(millis)

    /** [date] at the start of its day in the device's time zone. */
    @JvmStatic
    fun toDate(date: LocalDate): Date =
        Calendar.getInstance().apply { clear(); set(date.year, date.month.number - 1, date.day) }.time

    /** [date] written out in full in the language of the app's [settings]. */
    @JvmStatic
    fun formatDate(date: LocalDate, context: Context, settings: Settings): String =
        DateFormat.getDateInstance(DateFormat.FULL, settings.locale).format(toDate(date))
}
