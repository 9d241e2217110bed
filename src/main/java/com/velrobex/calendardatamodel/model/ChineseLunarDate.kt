package com.velrobex.calendardatamodel.model

/** A day's date in the Chinese lunar calendar, with the text shown for it. */
data class ChineseLunarDate(
    val intLunarDayOfMonth: Int,
    val displayText: String? = null,
)
