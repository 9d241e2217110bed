/*
 * Opens the activity's date picker for the add/edit note dialog and feeds the picked date back
 * into the dialog state. The selectable range runs from the first to the last entry of years, and
 * the locale and week start come from the repository. The chosen date later becomes the save date
 * in editSubNote.
 */
package calendar.viewmodel.tasks

import app.calendar.CalendarRepository
import app.date.CalendarDate
import app.logging.AdsLogger
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.flow.update

private suspend fun AccountSettingsUpdater.loadCalendarSettings() {
    // With a first entry of 2020 and a last of 2030, the range is 2020-01-01 to 2030-12-31. An
    // empty years list makes first() throw, and nothing here catches it.
    val minDate = CalendarDate(
        year = years.value.first().toInt(),
        month = 1,
        day = 1
    )
    val maxDate = CalendarDate(
        year = years.value.last().toInt(),
        month = 12,
        day = 31
    )
    val locale = (calendarDataManager as CalendarRepository).getLocale()
    val firstDayOfWeek = (calendarDataManager as CalendarRepository).getAccountSettings().calendarFirstDayOfWeek

    // Without an activity no picker is shown. With one, it must be a Main2Activity or the cast
    // throws.
    activity?.let {
        (activity as Main2Activity).showNumberPickerDialog(
            locale = locale,
            firstDayOfWeek = firstDayOfWeek,
            initialSelectedDate = addEditNotesDialogUiData.value.selectedDate,
            minDate = minDate,
            maxDate = maxDate,
            onAddEditNoteDialog = object : Main2Activity.OnAddEditNoteDatePicker {
                override fun onAddEditNoteDatePicker(date: CalendarDate) {
                    date.let {
                        AdsLogger.log("onAddEditNoteDateSelect: selected $it")
                        // Only selectedDate is replaced; the other dialog fields are copied
                        // through unchanged.
                        _addEditNotesDialogUiData.update {
                            it.copy(
                                selectedDate = date
                            )
                        }
                    }

                }

            }
        )
    }
}

/** [loadCalendarSettings] in the form its callers launch (the continuation argument is not used). */
class LoadCalendarSettingsTask(
    private val viewModel: AccountSettingsUpdater,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadCalendarSettings()
}
