package com.velrobex.yunocalendar.revamp.data.local.db.room.model

/** A row of the calendar_notes table: a day's notes by its yyyyMMdd id, sub-notes joined by " | ". */
class CalendarNotesRoom {
    @JvmField var id: String? = null
    @JvmField var notes: String? = null
    @JvmField var reminderEnabled: Boolean = false
}
