package com.velrobex.calendardatamodel.model

/** One month of the calendar data: month is 1..12; its days and its titles by locale. */
data class CalMonth(
    val year: Int,
    val month: Int,
    val calCells: List<CalCell>? = null,
    val monthTitles: List<MonthTitle> = emptyList(),
)

/** A month's title in one locale, such as the Minguo year line of zh-TW. */
data class MonthTitle(val localeName: String, val title: String)

/** One year of the calendar data. */
data class CalYear(val year: Int, val calMonths: List<CalMonth>?)
