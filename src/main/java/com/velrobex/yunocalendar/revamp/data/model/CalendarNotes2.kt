package com.velrobex.yunocalendar.revamp.data.model

/** The notes of one day, keyed by its yyyyMMdd date; several notes are separated by "|". */
data class CalendarNotes2(
    val id: String,
    val notes: String?,
    val isReminderEnabled: Boolean,
)
