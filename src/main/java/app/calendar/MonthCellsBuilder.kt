package app.calendar

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth

/**
 * Builds all [CalCell]s for a single month.
 *
 * Both layouts start with seven day-of-week header cells:
 * - Style 2: arrange the cells into week rows and load events.
 * - Other styles: blank out cells outside the month, no events.
 */
class MonthCellsBuilder(private val repository: CalendarRepository) {

    suspend fun build(
        year: Int,
        month: Int,
        settings: com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings,
        calMonth: CalMonth?,
        cellMap: MutableMap<String, Any?>,
        dateStamps: java.util.ArrayList<String>
    ): DataResult<MonthData> {
        val startDay = settings.calendarFirstDayOfWeek
        val style = settings.calendarStyle
        val datesInMonth = java.util.ArrayList<CalCell>()
        val resultCells = java.util.ArrayList<CalCell>()

        // Slot the fetched data into each date stamp position, or a blank cell when none matches
        val calCells = calMonth?.calCells ?: emptyList()
        // The output keeps the order and length of dateStamps, one cell per stamp. The nested scan
        // costs stamps × cells comparisons.
        for (stamp in dateStamps) {
            var found: CalCell? = null
            for (calCell in calCells) {
                // Months and days below 10 are padded with "0", so year 2024, month 3, day 7 gives
                // the key "2024" + "03" + "07" = "20240307". This must match the date stamp format
                // exactly, or no cell is found.
                val monthStr = if (calCell.month < 10) NumberPadder.padded(calCell.month, "0") else calCell.month.toString()
                val dayStr = if (calCell.day < 10) NumberPadder.padded(calCell.day, "0") else calCell.day.toString()
                val key = calCell.year.toString() + monthStr + dayStr
                if (key == stamp) { found = calCell; break }
            }
            // A stamp with no matching data still gets a blank cell, so later positions stay
            // aligned with dateStamps.
            datesInMonth.add(found ?: CalCell(true))
        }

        var day = startDay
        val events: List<app.event.PlannerEvent>

        if (style == 2) {
            // Week-anchored layout
            for (i in 0 until 7) {
                resultCells.add(CalCell(day))
                day = if (day == 7) 1 else day + 1
            }
            resultCells.addAll(datesInMonth)
            if (resultCells.isEmpty()) {
                val calCellWeeks = repository.fillCells(resultCells, settings, cellMap)
                events = repository.loadEvents(year, month, calCellWeeks.size)
                return DataResult.success(MonthData(year, month, calCellWeeks, events, cellMap, settings))
            }
            // An IndexOutOfBoundsException from arranging the cells is returned as a failure
            // result rather than thrown to the caller.
            return try {
                val weeklyCells = repository.arrangeCells(month, resultCells, dateStamps)
                val calCellWeeks = repository.fillCells(weeklyCells, settings, cellMap)
                events = repository.loadEvents(year, month, calCellWeeks.size)
                DataResult.success(MonthData(year, month, calCellWeeks, events, cellMap, settings))
            } catch (e: IndexOutOfBoundsException) {
                DataResult.failure(e)
            }
        } else {
            // Day-of-week header, days outside the month are blanked
            for (i in 0 until 7) {
                resultCells.add(CalCell(day))
                day = if (day == 7) 1 else day + 1
            }
            resultCells.addAll(datesInMonth)
            if (resultCells.isNotEmpty()) {
                for (i in resultCells.indices) {
                    // Cells of type 0 are kept as they are. Any other cell from a different month
                    // is blanked, so days from neighbouring months do not show.
                    if (resultCells[i].type == 0) continue
                    if (resultCells[i].month != month) resultCells[i] = CalCell(true)
                }
            }
            val finalCells = repository.fillCells(resultCells, settings, cellMap)
            events = emptyList() // this layout does not show events
            return DataResult.success(MonthData(year, month, finalCells, events, cellMap, settings))
        }
    }
}
