package com.velrobex.calendardatamodel.model.event

import com.velrobex.calendar2u.data.model.NcCalendarAccount

/**
 * An event of a device calendar, or one occurrence of a repeating one; times are epoch
 * milliseconds, allDay 1 for an all-day event.
 */
data class NcCalendarEvent(
    private val eventId: Long,
    val uid: Long,
    private val title: String,
    private val description: String,
    private val displayColor: Int,
    val location: String,
    private val startDate: Long,
    private val startDateForDisplay: Long,
    private val endDate: Long,
    private val endDateForDisplay: Long,
    private val allDay: Int,
    val duration: String,
    val rrule: String,
    val rdate: String,
    val exrule: String,
    val exdate: String,
    private val ncCalendarAccount: NcCalendarAccount,
) {
    /**
     * Getters for the private properties. A customColor of 0 on the account means none, so
     * getColor falls back to displayColor; a user colour equal to 0 is never used.
     */
    fun getEventId() = eventId
    fun getTitle() = title
    fun getDescription() = description
    fun getDisplayColor() = displayColor
    fun getStartDate() = startDate
    fun getStartDateForDisplay() = startDateForDisplay
    fun getEndDate() = endDate
    fun getEndDateForDisplay() = endDateForDisplay
    fun getAllDay() = allDay
    /**
     * Returns the account itself, not a copy: its customColor and enabled are vars, so changing
     * them shows in every event holding it.
     */
    fun getNcCalendarAccount() = ncCalendarAccount

    /** The colour it is drawn in: its calendar's user colour, else its own. */
    fun getColor(): Int = ncCalendarAccount.customColor.takeIf { it != 0 } ?: displayColor
}
