package com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents

/**
 * An event shown under the month: a holiday, note, birthday or device calendar event ([kind]); the
 * grid marks a day by the kinds of its events.
 */
data class YunoEvent(val title: String, val dateText: String, val kind: Int = HOLIDAY) {
    companion object {
        const val HOLIDAY = 0
        const val NOTE = 1
        const val BIRTHDAY = 2
        const val EVENT = 3
    }
}
