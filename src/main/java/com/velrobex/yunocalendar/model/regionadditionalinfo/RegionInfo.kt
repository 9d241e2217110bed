package com.velrobex.yunocalendar.model.regionadditionalinfo

/** A region of [RegionAdditionalInfo] and its zones. */
data class RegionInfo(val name: String?, val zones: List<ZoneInfo>)
