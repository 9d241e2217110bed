package datepicker

import androidx.fragment.app.FragmentManager
import datepicker.dialog.DatePickerDialogFragment
import kotlinx.datetime.LocalDate

/** Shows [dialog] through [fragmentManager] at [date], between [minDate] and [maxDate]; [onDateSelected] gets the date picked. */
fun showDatePicker(
    fragmentManager: FragmentManager,
    dialog: DatePickerDialogFragment,
    firstDayOfWeek: Int,
    date: LocalDate,
    minDate: LocalDate,
    maxDate: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    tag: String = DatePickerDialogFragment.TAG,
) {
    // A destroyed manager cannot show the dialog, so the call does nothing and onDateSelected
    // never runs.
    if (fragmentManager.isDestroyed) return
    dialog.firstDayOfWeek = firstDayOfWeek
    dialog.date = date
    dialog.minDate = minDate
    dialog.maxDate = maxDate
    dialog.onDateSelected = onDateSelected
    // The fields are set before show because onCreateDialog reads them.
    dialog.show(fragmentManager, tag)
}
