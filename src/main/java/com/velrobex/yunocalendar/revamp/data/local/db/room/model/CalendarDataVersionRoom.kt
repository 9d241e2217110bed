package com.velrobex.yunocalendar.revamp.data.local.db.room.model

/** A row of the calendar_data_version table: a calendar data version taken, and when. */
data class CalendarDataVersionRoom(
    val version: Int,
    val versionName: String,
    val minSupportedVersion: Int,
    val updatedDate: Long,
)
