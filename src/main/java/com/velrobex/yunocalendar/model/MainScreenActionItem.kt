package com.velrobex.yunocalendar.model

/**
 * A page of the interactive calendar pager: its kind (1 a month page, 2 the year's long weekends) and the year and 0-based
 * month it shows.
 */
data class MainScreenActionItem(val type: Int, val year: Int, val month: Int) {
    /**
     * month is 0-based, as in java.util.Calendar, unlike CalMonth's 1..12.
     */
    companion object {
        const val TYPE_MONTH = 1
        const val TYPE_LONG_WEEKEND = 2
    }
}
