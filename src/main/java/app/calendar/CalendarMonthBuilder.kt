/*
 * Builds one month's display grid. Each column key is matched to a stored cell or a blank, seven
 * weekday header cells go in front, and the repository arranges the result. For calendar style 2
 * the repository also filters the cells and week-number labels are added, while other styles blank
 * cells from other months and get no labels. The outcome comes back wrapped in a DataResult.
 */
package app.calendar

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings

/**
 * Builds a full [InteractiveCalendarMonthData] for a specific month, including
 * the column headers, optional week-number labels, and the month's cells.
 */
class CalendarMonthBuilder(
    private val repository: CalendarRepository
) {

    companion object {
        private const val DAYS_IN_WEEK = 7
    }

    suspend operator fun invoke(
        year: Int,
        month: Int,
        accountSettings: AccountSettings,
        calMonth: CalMonth?,
        dateNotes: Map<String, Any>,
        columns: ArrayList<String>
    ): DataResult<InteractiveCalendarMonthData> {
        val startDayOfWeek = accountSettings.calendarFirstDayOfWeek
        val layout = accountSettings.calendarStyle

        // An offset of 1, set only for calendar style 2, selects the week-number path further
        // down.
        val weekLabelsOffset = if (layout == 2) 1 else 0
        val fsCalCells: List<CalCell> = calMonth?.calCells ?: listOf()

        // Match each column key (year + two-digit month + two-digit day) to a cell,
        // using an empty cell where none matches
        val finalMonthData = mutableListOf<CalCell>()
        for (col in columns) {
            // The search is linear and the first match wins; a cell for year 2024, month 3, day 5
            // gives the key 20240305.
            val matchingCell = fsCalCells.find { cell ->
                val monthStr = cell.month.toString().padStart(2, '0')
                val dayStr = cell.day.toString().padStart(2, '0')
                col == "${cell.year}${monthStr}${dayStr}"
            }
            // The blank placeholder keeps the list the same length and order as columns.
            finalMonthData.add(matchingCell ?: CalCell(true))
        }

        // Weekday header cells, starting on the user's preferred first day
        val reorderedData = mutableListOf<CalCell>()
        var index = 0
        var day = startDayOfWeek

        while (index < DAYS_IN_WEEK) {
            reorderedData.add(CalCell(day))
            // Numbering wraps after 7, so a first day of 3 yields headers 3, 4, 5, 6, 7, 1, 2.
            day = if (day == 7) 1 else day + 1
            index++
        }

        reorderedData.addAll(finalMonthData)

        if (weekLabelsOffset == 0) {
            // Blank out non-header cells that fall outside the month
            for (i in reorderedData.indices) {
                // Cells of type 0 are kept whatever their month, and only the month number is
                // compared, not the year.
                if (reorderedData[i].type != 0
                    && reorderedData[i].month != month
                ) {
                    reorderedData[i] = CalCell(true)
                }
            }
            val cells = repository.arrangeCells(reorderedData, accountSettings, dateNotes)
            return DataResultFactory.success(
                InteractiveCalendarMonthData(year, month, cells, listOf<String>(), dateNotes, accountSettings)
            )
        }

        if (reorderedData.isEmpty()) {
            val cells = repository.arrangeCells(reorderedData, accountSettings, dateNotes)
            val weekNumbers = repository.weekNumberLabels(year, month, cells.size)
            return DataResultFactory.success(
                InteractiveCalendarMonthData(year, month, cells, weekNumbers, dateNotes, accountSettings)
            )
        }

        return try {
            val inMonthData = repository.filterCells(month, reorderedData, columns)
            val cells = repository.arrangeCells(inMonthData, accountSettings, dateNotes)
            // The number of labels follows the number of arranged cells.
            val weekNumbers = repository.weekNumberLabels(year, month, cells.size)
            DataResultFactory.success(
                InteractiveCalendarMonthData(year, month, cells, weekNumbers, dateNotes, accountSettings)
            )
        } catch (e: IndexOutOfBoundsException) {
            DataResultFactory.failure(e)
        }
    }
}
