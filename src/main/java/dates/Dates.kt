package dates

import android.content.Context
import android.text.format.DateFormat
import preferences.prefs
import java.util.Date
import java.util.Locale

/** The user's own date of birth as set in the app, or null when none is set. */
fun calendarRepositoryDate(context: Context): Date? =
    context.prefs().getLong(KEY_DATE_OF_BIRTH, 0L).takeIf { it != 0L }?.let { Date(it) }

/** The day and month of the date as the locale writes them, with the year when withYear is set. */
fun lunarDateMonthFormat(context: Context, date: Date, locale: Locale, withYear: Boolean): String {
    // The locale decides the order and separators, for example "5 Mar" or "Mar 5".
    val pattern = DateFormat.getBestDateTimePattern(locale, if (withYear) "dMMMy" else "dMMM")
    return java.text.SimpleDateFormat(pattern, locale).format(date)
}

/**
 * The value is held as epoch millis; 0 stands for unset, so a date at exactly the epoch reads as
 * none.
 */
private const val KEY_DATE_OF_BIRTH = "date_of_birth"
