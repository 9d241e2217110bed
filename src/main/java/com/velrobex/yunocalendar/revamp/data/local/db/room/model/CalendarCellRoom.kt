/*
 * Converts one day of a region's calendar data between CalCell and a flat table row. Festive days
 * are stored as a JSON string, written and read with one shared Gson and a list type token. The
 * lunar date is split into its day number and display text. toCalendarCellRoomList builds a
 * region's rows in bulk, and toCalCell turns each row back into a cell.
 */
package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.ChineseLunarDate
import com.velrobex.calendardatamodel.model.FestDay

/** A row of the calendar_cell table: one day of a region's calendar data, festive days as JSON. */
data class CalendarCellRoom(
    val regionCode: String,
    val year: Int,
    val month: Int,
    val day: Int,
    val festDays: String?,
    val lunarDayOfMonth: Int?,
    val lunarDisplayText: String?,
    val isSchoolHoliday: Boolean,
) {
    /**
     * A null festDays column gives null festive days, not an empty list, and a lunar date is
     * rebuilt only when its day number was stored.
     */
    fun toCalCell() = CalCell(
        year, month, day,
        festDays?.let { gson.fromJson<List<FestDay>>(it, festDaysType) },
        lunarDayOfMonth?.let { ChineseLunarDate(it, lunarDisplayText) },
        isSchoolHoliday = isSchoolHoliday,
    )
}

private val gson = Gson()
/**
 * The generic list type makes Gson build FestDay elements instead of untyped maps when it reads
 * festDays.
 */
private val festDaysType = object : TypeToken<List<FestDay>>() {}.type

fun toCalendarCellRoomList(cells: List<CalCell>, regionCode: String): List<CalendarCellRoom> = cells.map {
    CalendarCellRoom(
        regionCode, it.year, it.month, it.day, it.festDays?.let(gson::toJson),
        it.chineseLunarDate?.intLunarDayOfMonth, it.chineseLunarDate?.displayText, it.isSchoolHoliday,
    )
}
