package util

import java.util.Date

/** The date of these milliseconds, or null for 0 (no date), as the date of birth is kept. */
fun Long.dateFrom(): Date? = takeIf { it != 0L }?.let(::Date)
