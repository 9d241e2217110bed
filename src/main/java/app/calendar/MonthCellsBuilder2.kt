package app.calendar

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import app.logging.AdsLogger as Logger

import java.util.ArrayList

/**
 * Final stage of the month-cell pipeline.
 *
 * Looks up the cell of each requested date, prepends one [CalCell] per weekday starting at
 * [AccountSettings.calendarFirstDayOfWeek], then builds the displayed cells depending on
 * [AccountSettings.calendarStyle]:
 *
 *  - **Style 2**: narrows the cells with [AccountApi.filterCells] before [AccountApi.cellsResult]
 *    and loads the extra month data; an [IndexOutOfBoundsException] gives a failure result.
 *  - **Other styles**: blanks cells of other months before [AccountApi.cellsResult].
 *
 * The result holds the month title, the cells and the extra month data (empty for other styles).
 */
internal class MonthCellsBuilder2(
    private val month: Int,
    private val year: Int,
    private val repository: AccountApi,
) {

    /**
     * Returns a success result with an empty title when there is no month data or it has no
     * titles.
     */
    suspend operator fun invoke(
        bundle: MonthBundle,
        ncMap: Map<String, Any>,
        thirdPartyMap: Map<String, Any>,
    ): DataResult<Triple<String, List<*>, Any?>> {

        // ── 1) Resolve month title for the repository's locale ───────────────
        val accountColorMap = bundle.first
        val calMonth        = bundle.second
        val stateSettings   = bundle.third
        val thirdPartyDates = bundle.fourth

        var title = ""
        if (calMonth != null) {
            val country = repository.localeName
            var matched = false
            for (i in calMonth.monthTitles.indices) {
                if (calMonth.monthTitles[i].localeName.equals(country, ignoreCase = true)) {
                    title = calMonth.monthTitles[i].title
                    // Titles containing this character get their bracketed part moved to a second
                    // line, e.g. "A (B)" becomes "A\n(B)".
                    if (title.contains("\u6c11")) {
                        title = title.replace(" (", "\n(")
                    }
                    matched = true
                    break
                }
            }
            // No title for the locale: fall back to the first one
            if (!matched && calMonth.monthTitles.isNotEmpty()) {
                title = calMonth.monthTitles[0].title
                if (title.contains("\u6c11")) {
                    title = title.replace(" (", "\n(")
                }
            }
        }

        Logger.log(
            "getMonthlyArrangedCalCell thirdPartyCalendarRepository.getNcCalendarEventsMapFlow() ncCalendarEventsMap size: " +
                thirdPartyMap.size
        )

        // ── 2) Look up the cell of each date (blank cell when missing) ───────
        val offsetCells = ArrayList<CalCell>()
        val cellsList   = ArrayList<CalCell>()

        val sourceCells: List<CalCell> = calMonth?.calCells ?: emptyList()
        for (dateStr in thirdPartyDates) {
            var foundCell: CalCell? = null
            for (cell in sourceCells) {
                // Key is the year plus a zero-padded month and day, e.g. 2024, 3, 7 gives
                // "20240307". It must match the format of the date strings exactly.
                val key  = cell.year.toString() +
                    (if (cell.month < 10) "0" + cell.month else cell.month.toString()) +
                    (if (cell.day   < 10) "0" + cell.day   else cell.day.toString())
                if (key == dateStr) { foundCell = cell; break }
            }
            // Adds exactly one cell per date, in input order, so the list size always equals the
            // number of dates.
            cellsList.add(foundCell ?: CalCell(true))
        }

        var weekday = stateSettings.calendarFirstDayOfWeek
        val style   = stateSettings.calendarStyle

        if (style == 2) {
            // One cell per weekday, starting at the first day of week
            for (i in 0 until 7) {
                offsetCells.add(CalCell(weekday))
                // Weekdays 1..7 wrap after 7, e.g. a first day of 6 gives 6, 7, 1, 2, 3, 4, 5.
                weekday = if (weekday == 7) 1 else weekday + 1
            }
            offsetCells.addAll(cellsList)

            if (offsetCells.isEmpty()) {
                val cells = repository.cellsResult(offsetCells, stateSettings, ncMap, accountColorMap, thirdPartyMap)
                // The extra month data is sized from the number of built cells.
                val extras = repository.loadMonthExtras(year, month, cells.size)
                return DataResultFactory.success(Triple(title, cells, extras))
            }

            // Only IndexOutOfBoundsException becomes a failure result; other exceptions propagate
            // to the caller.
            return try {
                val filtered = repository.filterCells(month, offsetCells, thirdPartyDates)
                val cells = repository.cellsResult(filtered, stateSettings, ncMap, accountColorMap, thirdPartyMap)
                val extras = repository.loadMonthExtras(year, month, cells.size)
                DataResultFactory.success(Triple(title, cells, extras))
            } catch (e: IndexOutOfBoundsException) {
                DataResultFactory.failure(e)
            }

        } else {
            // One cell per weekday, starting at the first day of week
            for (i in 0 until 7) {
                offsetCells.add(CalCell(weekday))
                weekday = if (weekday == 7) 1 else weekday + 1
            }
            offsetCells.addAll(cellsList)

            // Blank out cells that belong to a different month
            for (i in offsetCells.indices) {
                val c = offsetCells[i]
                // Type 0 cells are never blanked. Any other cell whose month differs from [month]
                // is replaced with a blank cell.
                if (c.type != 0 && c.month != month) {
                    offsetCells[i] = CalCell(true)
                }
            }

            val cells = repository.cellsResult(offsetCells, stateSettings, ncMap, accountColorMap, thirdPartyMap)
            // Other styles never load extra month data and always return an empty list.
            return DataResultFactory.success(Triple(title, cells, emptyList<Any>()))
        }
    }
}
