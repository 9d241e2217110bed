package app.calendar

import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.ChineseLunarDate
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import java.util.Calendar
import java.util.Locale

/** The rules of the month grid behind the data manager's month members. */
object MonthGrid {
    private const val DAYS_IN_WEEK = 7

    /**
     * Locale.ROOT keeps the digits ASCII whatever the default locale is. The zero padding lets
     * keys sort as dates: month 3, day 5 ends the key in "0305".
     */
    fun dateKey(year: Int, month: Int, day: Int): String = String.format(Locale.ROOT, "%04d%02d%02d", year, month, day)

    /**
     * Calendar.MONTH is 0-based, hence the +1.
     */
    private fun dateKey(day: Calendar) = dateKey(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH])

    /**
     * The yyyyMMdd keys from the first day of week on or before the 1st of the month (month0 is
     * 0-based), a week at a time: the weeks that hold the month's days, or six weeks.
     */
    fun keys(year: Int, month0: Int, firstDayOfWeek: Int, onlyMonthWeeks: Boolean): ArrayList<String> {
        // clear() first, so the hour and other fields from now don't carry into the day.
        val day = Calendar.getInstance().apply { clear(); set(year, month0, 1) }
        // firstDayOfWeek must be one of Calendar.SUNDAY..SATURDAY (1..7). Any other value never
        // matches, and this loop doesn't end.
        while (day[Calendar.DAY_OF_WEEK] != firstDayOfWeek) day.add(Calendar.DAY_OF_MONTH, -1)
        val keys = ArrayList<String>()
        do {
            repeat(DAYS_IN_WEEK) {
                keys.add(dateKey(day))
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            // This checks the day after the week just added. With onlyMonthWeeks, the grid stops
            // at the week that ends the month. Otherwise it always ends at exactly 42 keys, and
            // six weeks hold any month.
            val monthGoesOn = day[Calendar.YEAR] == year && day[Calendar.MONTH] == month0
        } while (if (onlyMonthWeeks) monthGoesOn else keys.size < 6 * DAYS_IN_WEEK)
        return keys
    }

    /**
     * The header row (the first seven cells) and each following week row of the keys that holds a
     * day of [month]; a cell list shorter than its header and keys throws IndexOutOfBoundsException.
     */
    fun filterRows(month: Int, cells: List<CalCell>, dateKeys: List<String>): List<CalCell> {
        // The first seven cells are the header row and are always kept. They are copied into a new
        // ArrayList, so adding rows never touches cells.
        val rows = ArrayList(cells.subList(0, DAYS_IN_WEEK))
        // Integer division drops keys that don't make a full week.
        for (row in 0 until dateKeys.size / DAYS_IN_WEEK) {
            // Cells run one row ahead of the keys because of the header: week row r starts at cell
            // 7 + 7r.
            val start = DAYS_IN_WEEK + row * DAYS_IN_WEEK
            val week = (start until start + DAYS_IN_WEEK).map { cells[it] }
            // A row stays when any of its day cells is in month (1-based). Weeks holding only days
            // of the months around it are dropped.
            if (week.any { it.type == CalCell.TYPE_DAY && it.month == month }) rows.addAll(week)
        }
        return rows
    }

    /**
     * Null or empty notes give an empty list. Blank parts are dropped: " a | |b" gives ["a", "b"].
     */
    fun subNotes(notes: CalendarNotes2?): List<String> =
        notes?.notes.orEmpty().split("|").map { it.trim() }.filter { it.isNotEmpty() }

    /**
     * One drawn cell per cell: a day gets its lunar date (computed where the data has none and the
     * settings show it), its birthdays, sub-notes and events as the settings' icons allow.
     */
    fun arrange(
        cells: List<CalCell>,
        settings: AccountSettings,
        notes: Map<String, *>,
        events: Map<String, *>,
        lunarDay: (Calendar) -> Int?,
        birthdaysOn: (Calendar) -> List<Birthday>?,
    ): List<CalendarCellItem> = cells.map { cell ->
        if (cell.type != CalCell.TYPE_DAY) return@map CalendarCellItem(cell, emptyList<Any>(), emptyList<Any>(), "", emptyList<Any>())
        // cell.month is 1-based and Calendar's month is 0-based.
        val day = Calendar.getInstance().apply { clear(); set(cell.year, cell.month - 1, cell.day) }
        val key = dateKey(cell.year, cell.month, cell.day)
        // The lunar date is computed only when the cell has none and the label is on. A null from
        // lunarDay keeps the cell unchanged.
        val withLunar = if (cell.chineseLunarDate == null && settings.enableCalendarChineseDateLabel) {
            lunarDay(day)?.let { cell.copy(chineseLunarDate = ChineseLunarDate(it)) } ?: cell
        } else {
            cell
        }
        // Each list is empty when its icon setting is off. A notes entry that isn't
        // CalendarNotes2, or an events entry that isn't a List, also gives an empty list.
        CalendarCellItem(
            withLunar,
            if (settings.enableBirthdayIcon) birthdaysOn(day).orEmpty() else emptyList(),
            if (settings.enableNoteIcon) subNotes(notes[key] as? CalendarNotes2) else emptyList(),
            "",
            if (settings.enablePersonalEventIcon) (events[key] as? List<*>).orEmpty() else emptyList<Any>(),
        )
    }
}
