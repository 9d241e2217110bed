package com.velrobex.calendardatamodel.model

/** One month of the calendar data: month is 1..12. */
data class CalMonth(val year: Int, val month: Int)
