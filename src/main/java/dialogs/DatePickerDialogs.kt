/*
 * Opens the date picker for the registration with a fresh dialog fragment and a tag the caller
 * chooses.
 */
package dialogs

import androidx.fragment.app.FragmentManager
import datepicker.dialog.DatePickerDialogFragment
import datepicker.showDatePicker
import kotlinx.datetime.LocalDate

/** The date picker under the name the registration calls it by. */
object DatePickerDialogs {
    /**
     * Each call builds a new fragment and hands the tag last, as showDatePicker expects; nothing
     * is shown if the fragment manager is already destroyed.
     */
    fun show(
        fragmentManager: FragmentManager, tag: String, firstDayOfWeek: Int, defaultDate: LocalDate,
        minDate: LocalDate, maxDate: LocalDate, onDateSelected: (LocalDate) -> Unit,
    ) = showDatePicker(fragmentManager, DatePickerDialogFragment.newInstance(), firstDayOfWeek, defaultDate, minDate, maxDate, onDateSelected, tag)
}
