package com.velrobex.calendar2u.data.model

/**
 * One of the device's calendars (CalendarContract.Calendars), with the colour the user gave it and
 * whether its events are shown; both count in equality, so a changed list of accounts is a new one.
 */
data class NcCalendarAccount @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField val accountName: String?,
    @JvmField val displayName: String?,
    @JvmField val ownerAccount: String?,
    @JvmField val accountType: String?,
    @JvmField val accessLevel: String?,
    @JvmField val isPrimary: Boolean,
    @JvmField val color: Int,
    /** The colour the user picked for it, 0 to keep the calendar's own. */
    @JvmField var customColor: Int = 0,
    /** Whether its events are shown (the user can turn a calendar off). */
    @JvmField var enabled: Boolean = true,
) {
    /** Its name as shown: the display name, else the account's. */
    fun getLabel(): String = displayName ?: accountName.orEmpty()
}
