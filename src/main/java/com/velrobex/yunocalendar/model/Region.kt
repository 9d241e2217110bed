package com.velrobex.yunocalendar.model

/** A country or region whose holidays the calendar shows. */
data class Region(val id: String, val name: String)
