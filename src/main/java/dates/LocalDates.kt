package dates

import kotlinx.datetime.LocalDate
import java.util.Calendar

/** The local day of the instant [millis]. */
fun localDateOf(millis: Long): LocalDate {
    // This uses the device's default zone, so the same instant can give a different day on another
    // device.
    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
    // Calendar months count from 0, so 1 is added: January is 0 and becomes 1.
    return LocalDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
}

/**
 * Same as localDateOf.
 */
fun millisToLocalDate(millis: Long): LocalDate = localDateOf(millis)

/** Today, in the device's time zone. */
fun LocalDate.Companion.today(): LocalDate = localDateOf(System.currentTimeMillis())

/** Today, as [today]. */
fun LocalDate.Companion.now(): LocalDate = today()
