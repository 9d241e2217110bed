/*
 * Opens a date picker on the host activity. Its range spans the years at the two ends of the view
 * model's notes list. It starts at the loaded note's date, or at today when no note is loaded, and
 * reports each choice through a select handler bound to the view model.
 */
package app.calendar.notes

import app.date.CalendarDate
import app.interactive2.CalendarDateSelectHandler
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

internal class DatePickerLoader(
    private val viewModel: NotesViewModel,
) {
    suspend fun load() {
        // The ends of notesList give the year range: a first entry of "2020" and a last of "2025"
        // give 2020-01-01 to 2025-12-31. An empty list fails here at index 0.
        val minDate = CalendarDate(viewModel.notesList[0].toInt(), 1, 1)
        val maxDate = CalendarDate(viewModel.notesList[viewModel.notesList.size - 1].toInt(), 12, 31)

        val calendarDataManager = viewModel.calendarDataManager
        val locale = calendarDataManager.getLocale()
        val firstDayOfWeek = calendarDataManager.getAccountSettings().calendarFirstDayOfWeek

        viewModel.activity?.let { activity ->
            val selectedDate = when (val detailState = viewModel.detailFlow.value) {
                is EditSubNoteUiState.Loaded -> detailState.selectedDate
                else -> DateHelper.currentDate(CalendarDate.Companion)
            }

            (activity as Main2Activity).showNumberPickerDialog(
                locale,
                firstDayOfWeek,
                selectedDate,
                minDate,
                maxDate,
                CalendarDateSelectHandler(viewModel, 2),
            )
        }
    }
}
