package com.velrobex.calendar2u.data.model

import com.velrobex.calendardatamodel.model.CalCell

/**
 * One cell of a month grid as drawn: the day's data, the birthdays and sub-notes kept on it, the
 * moon-phase icon name ("" for none) and the device calendar's events of the day.
 */
data class CalendarCellItem(
    @JvmField val calCell: CalCell,
    @JvmField val birthdays: List<*>,
    @JvmField val notes: List<*>,
    @JvmField val moonPhase: String,
    @JvmField val events: List<*>,
)
