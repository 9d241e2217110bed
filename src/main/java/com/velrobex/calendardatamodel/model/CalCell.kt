package com.velrobex.calendardatamodel.model

/** One day of the calendar data: its date, its festive days and its Chinese lunar date. */
data class CalCell(
    val year: Int,
    val month: Int,
    val day: Int,
    val festDays: List<FestDay>? = null,
    val chineseLunarDate: ChineseLunarDate? = null,
)
