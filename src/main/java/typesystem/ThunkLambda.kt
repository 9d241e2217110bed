package typesystem

import kotlin.jvm.internal.Lambda
import android.os.Build
import java.time.chrono.IsoChronology
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.util.ArrayList
import localization.LocaleProvider
import app.calendar.coroutines.SuccessResult
import app.calendar.coroutines.UiResult
import settings.CalendarSettings

/**
 * A zero-argument function that holds its captured [target] and selects
 * the body to run from [kind]: 8 gives the reminder time's hour labels (12 h or 24 h by the
 * locale) of [CalendarSettings.lastHour], 21 the number of a [SuccessResult]'s items. The library
 * kinds the shrinker merged in are in ThunkLambdaLibrary, the app kinds that don't compile yet in
 * ThunkLambdaUnbuilt (both left out).
 */
class ThunkLambda(
    val target: Any?,
    val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each kind casts target to its own type, so a target of the wrong type fails with
     * ClassCastException on invoke.
     */
    override operator fun invoke(): Any? = when (kind) {
        8 -> {
            val list = ArrayList<String>()
            val locale = LocaleProvider.current()
            val cs = target as CalendarSettings
            val hourFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DateTimeFormatterBuilder.getLocalizedDateTimePattern(
                    FormatStyle.MEDIUM, FormatStyle.MEDIUM, IsoChronology.INSTANCE, locale,
                )
            } else "a"
            // "a" is the AM/PM pattern letter. Before API 26 the pattern is just "a", so 12-hour
            // labels are always used there.
            if (hourFormat.contains("a")) {
                // The range includes lastHour. For example, lastHour 13 gives "12 AM", "1 AM" …
                // "11 AM", "12 PM", "1 PM". A negative lastHour gives an empty list.
                for (hour in 0..cs.lastHour) {
                    if (hour == 0) list.add("12 AM")
                    else if (hour < 13) if (hour < 12) list.add("$hour AM") else list.add("$hour PM")
                    else list.add("${hour - 12} PM")
                }
            } else {
                for (hour in 0..cs.lastHour) {
                    // Pads to two digits, so 9 gives "09:00" and 14 gives "14:00".
                    if (hour < 10) list.add("0${hour}:00") else list.add("${hour}:00")
                }
            }
            list
        }
        // Casting to SuccessResult throws for any other result.
        21 -> (target as UiResult).let { (it as SuccessResult).data }.items.size
        else -> throw IllegalArgumentException("ThunkLambda kind $kind is not built")
    }
}
