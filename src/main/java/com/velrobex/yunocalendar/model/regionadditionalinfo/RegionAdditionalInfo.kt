package com.velrobex.yunocalendar.model.regionadditionalinfo

/** A year's additional information of the regions: each region's zones, each with its image (kept as JSON). */
data class RegionAdditionalInfo(val regions: List<RegionInfo>)
