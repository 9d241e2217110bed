package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.MonthTitle

/** A row of the calendar_month table: one month of a region's calendar data, its titles as JSON. */
data class CalendarMonthRoom(val regionCode: String, val year: Int, val month: Int, val monthTitles: String) {
    /**
     * The cells come from the caller, not from this row. monthTitles, as written by
     * toCalendarMonthRoom, is parsed back with its generic type so that Gson builds MonthTitle
     * objects.
     */
    fun toCalMonth(cells: List<CalendarCellRoom>) =
        CalMonth(year, month, cells.map { it.toCalCell() }, Gson().fromJson(monthTitles, titlesType))
}

private val titlesType = object : TypeToken<List<MonthTitle>>() {}.type

fun toCalendarMonthRoom(month: CalMonth, regionCode: String) =
    CalendarMonthRoom(regionCode, month.year, month.month, Gson().toJson(month.monthTitles))
