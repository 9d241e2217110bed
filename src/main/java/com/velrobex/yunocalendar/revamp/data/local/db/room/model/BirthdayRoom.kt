package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.calendardatamodel.model.birthday.Birthday

/** A row of the birthday table: a kept birthday; a deleted one stays marked until it is synced. */
data class BirthdayRoom(val id: Int, val dateKey: String, val content: String, val isDeleted: Boolean = false) {
    /**
     * Drops id and isDeleted, so a deleted row converts just like a live one.
     */
    fun toBirthday() = Birthday(dateKey, content)
}
