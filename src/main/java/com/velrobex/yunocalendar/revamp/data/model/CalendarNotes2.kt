package com.velrobex.yunocalendar.revamp.data.model

import android.content.Context
import dates.DateTextUtil
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.CalendarNotesRoom
import java.util.Calendar

/**
 * The notes of one day, keyed by its yyyyMMdd date; several notes are separated by "|". A
 * reminder can be set only for a day after latestReminderPossible; isReminderFunctionSupported is
 * false where the device cannot schedule reminders.
 */
data class CalendarNotes2(
    val id: String,
    val notes: String,
    val isReminderEnabled: Boolean,
    val calendar: Calendar,
    val latestReminderPossible: Calendar,
    val isReminderFunctionSupported: Boolean,
) : Comparable<CalendarNotes2> {
    /** A stored row's notes: its day from the yyyyMMdd id, reminders possible after [cDate]. */
    constructor(room: CalendarNotesRoom, cDate: Calendar, isReminderFunctionSupported: Boolean) : this(
        room.id.orEmpty(), room.notes.orEmpty(), room.reminderEnabled, dayOf(room.id.orEmpty()), cDate, isReminderFunctionSupported,
    )

    /** The notes of the day of this yyyyMMdd id; without [cDate] reminders are possible after now. */
    constructor(id: String, notes: String?, isReminderEnabled: Boolean, cDate: Calendar?, isReminderFunctionSupported: Boolean) :
        this(id, notes.orEmpty(), isReminderEnabled, dayOf(id), cDate ?: Calendar.getInstance(), isReminderFunctionSupported)

    companion object {
        /** The stored rows' notes, reminders possible after [cDate]. */
        @JvmStatic
        fun getListFromCalendarNotesRoom(rows: List<CalendarNotesRoom>, cDate: Calendar, isReminderFunctionSupported: Boolean) =
            rows.mapTo(ArrayList()) { CalendarNotes2(it, cDate, isReminderFunctionSupported) }

        /** The day of a yyyyMMdd id. */
        fun dayOf(id: String): Calendar = Calendar.getInstance().apply {
            // Clears every field first. An id that is not eight characters long leaves 1 January
            // 1970 at midnight.
            clear()
            // The middle digits are 1-based, so 03 becomes Calendar month 2. A non-digit part
            // throws NumberFormatException.
            if (id.length == 8) set(id.take(4).toInt(), id.substring(4, 6).toInt() - 1, id.takeLast(2).toInt())
        }
    }

    /** The yyyyMMdd key the day's notes are stored under. */
    val dateKey get() = id

    /** Days in date order (their yyyyMMdd keys). */
    override fun compareTo(other: CalendarNotes2) = id.compareTo(other.id)

    /** The days left until this day, or null once it has begun. */
    fun getCountdownText(context: Context): String? {
        // Cloned so that zeroing the time leaves this object's calendar unchanged.
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        // Measured to the start of the day in the calendar's zone; from that moment on, remaining
        // is zero or less and no text is given.
        val remaining = start.timeInMillis - System.currentTimeMillis()
        return if (remaining > 0L) DateTextUtil.formatCountdown(context, remaining) else null
    }
}
