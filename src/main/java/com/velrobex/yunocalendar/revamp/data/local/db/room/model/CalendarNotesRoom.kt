package com.velrobex.yunocalendar.revamp.data.local.db.room.model

/**
 * A day's row of the notes table: its yyyyMMdd key, its sub-notes joined by " | ", and whether a
 * reminder is set. A bean with a no-argument constructor, as the CSV import reads rows into it.
 */
data class CalendarNotesRoom(
    var id: String = "",
    var notes: String? = null,
    var reminderEnabled: Boolean = false,
)
