package app.calendar.coroutines

import com.velrobex.calendardatamodel.model.CalMonth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Calendar

/** A year's months followed by the next year's ([LoadYearData]). */
@Suppress("UNCHECKED_CAST")
internal fun combineYears(thisYear: Any?, nextYear: Any?): List<CalMonth> =
    (thisYear as List<CalMonth>?).orEmpty() + (nextYear as List<CalMonth>?).orEmpty()

/**
 * The years tab's months: all of them when [showAll] is true, else the twelve from the current
 * month on (the months already past are left out).
 */
@Suppress("FunctionName")
internal fun Flow<List<CalMonth>>.YearFilter(showAll: Boolean?): Flow<List<CalMonth>> = map { months ->
    if (showAll == true) return@map months
    val now = Calendar.getInstance()
    // Months are counted from year 0. Month 3 of year Y gives Y × 12 + 2, matching a CalMonth with
    // month 3, since its month is 1-12.
    val first = now[Calendar.YEAR] * 12 + now[Calendar.MONTH]
    // Months before the current one are dropped, then at most twelve are kept, in the given order.
    months.filter { it.year * 12 + it.month - 1 >= first }.take(12)
}

/** Hands the years from [startIndex] to [endIndex] (inclusive, clamped) to the year picker's list. */
internal fun yearPickerCoroutine(viewModel: CalendarViewModel, years: IntArray, startIndex: Int, endIndex: Int) {
    // Both ends are clamped into the array, and the end is never below the start. With 5 years,
    // 3..10 gives indexes 3 and 4, and a reversed range gives an empty list.
    viewModel.pickerYears.value = years.toList().subList(startIndex.coerceIn(0, years.size), (endIndex + 1).coerceIn(startIndex.coerceIn(0, years.size), years.size))
}
