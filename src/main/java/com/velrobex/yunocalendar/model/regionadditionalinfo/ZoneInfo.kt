package com.velrobex.yunocalendar.model.regionadditionalinfo

/** A zone of a region and the image that it shows. */
data class ZoneInfo(val name: String?, val imageUrl: String?)
