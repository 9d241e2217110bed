package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.velrobex.yunocalendar.model.Region

/** A row of the region table: a region of the country whose calendar data holds it. */
data class RegionRoom(val countryCode: String, val id: String, val name: String) {
    /**
     * Drops countryCode, so the Region no longer says which country it belongs to.
     */
    fun toRegion() = Region(id, name)
}

fun toRegionRoomList(regions: List<Region>, countryCode: String) = regions.map { RegionRoom(countryCode, it.id, it.name) }
