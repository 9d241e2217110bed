/*
 * Builds a cold flow that first emits an empty list, then emits one list with a triple for each
 * month from CalendarUtils. Each triple holds the month's string form, the month itself and its
 * labels for the repository locale.
 */
package app.calendar.coroutines

import app.calendar.CalendarDataManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import labels.LabelUtils
import util.CalendarUtils
import java.util.ArrayList

class MonthLabelLoader(
    private val repository: CalendarDataManager
) {

    fun load(): Flow<List<Triple<String, Int, ArrayList<*>>>> = flow {
        // This gives collectors an immediate value before label loading finishes.
        emit(emptyList())

        val monthlyLabels = ArrayList<Triple<String, Int, ArrayList<*>>>()
        CalendarUtils.getMonths(repository.context).forEachIndexed { _, month ->
            val labels = LabelUtils.getLabels(repository.context, repository.getLocale(), month)
            repository.getCountryCode()
            monthlyLabels.add(
                Triple(
                    month.toString(),
                    month,
                    labels,
                )
            )
        }

        emit(monthlyLabels)
    }
}
