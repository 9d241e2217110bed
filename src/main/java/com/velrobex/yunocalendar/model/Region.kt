package com.velrobex.yunocalendar.model

import android.content.Context
import common.RegionUtils

/** A country or region whose holidays the calendar shows; its id is the key festive days name it by. */
data class Region(val id: String, val name: String) {
    /** The key that a festive day's regionKeys lists this region by. */
    val regionKey: String @JvmName("regionKeyValue") get() = id

    /** [regionKey] as a Java getter (a callable reference reads it by this name). */
    fun getRegionKey(): String = id

    /** The name shown for it, as the calendar data gives it. */
    @Suppress("UNUSED_PARAMETER")
    fun getName(context: Context): String = name

    /**
     * Compares against regionId's plain decimal text, so 7 matches "7" but not "07". When several
     * ids are equal, the first in RegionUtils' list wins.
     */
    companion object {
        /** The loaded calendar data's region of this numeric id, or null when it has none. */
        @JvmStatic
        fun regionIdToRegion(regionId: Int): Region? = RegionUtils.getRegions().firstOrNull { it.id == regionId.toString() }
    }
}
