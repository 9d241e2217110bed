package com.velrobex.yunocalendar.revamp.data.model

import android.content.Context
import dates.DateTextUtil
import java.util.Calendar

/**
 * The notes of one day, keyed by its yyyyMMdd date; several notes are separated by "|". A
 * reminder can be set only for a day after latestReminderPossible; isReminderFunctionSupported is
 * false where the device cannot schedule reminders.
 */
data class CalendarNotes2(
    val id: String,
    val notes: String?,
    val isReminderEnabled: Boolean,
    val calendar: Calendar,
    val latestReminderPossible: Calendar,
    val isReminderFunctionSupported: Boolean,
) {
    /** The days left until this day, or null once it has begun. */
    fun getCountdownText(context: Context): String? {
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        val remaining = start.timeInMillis - System.currentTimeMillis()
        return if (remaining > 0L) DateTextUtil.formatCountdown(context, remaining) else null
    }
}
