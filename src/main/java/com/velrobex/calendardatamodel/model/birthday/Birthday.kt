package com.velrobex.calendardatamodel.model.birthday

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** A birthday that the user keeps: the date of birth as yyyyMMdd, and whose it is. */
data class Birthday(val dateKey: String, val content: String) {
    /**
     * Throws DateTimeParseException unless dateKey is a valid eight-digit yyyyMMdd date.
     */
    fun toLocalDate(): LocalDate = LocalDate.parse(dateKey, DateTimeFormatter.BASIC_ISO_DATE)
}
