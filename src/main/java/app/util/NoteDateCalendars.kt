package app.util

import app.convert.DateConverter
import kotlinx.datetime.LocalDate

/** The start of the day [date] as a Calendar (DateConverter.toCalendar). */
fun toCalendar(date: LocalDate) = DateConverter.toCalendar(date)
