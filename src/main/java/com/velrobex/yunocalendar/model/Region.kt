package com.velrobex.yunocalendar.model

/** A country, or a region within one, named by its code. */
data class Region(val code: String)
