/*
 * Opens the shared date picker after putting a dismiss listener on the dialog, so the caller hears
 * when the picker closes as well as when a date is picked.
 */
package app.picker

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import datepicker.dialog.DatePickerDialogFragment
import datepicker.showDatePicker
import kotlinx.datetime.LocalDate

/** datepicker.showDatePicker with the listener that runs when the picker closes. */
object DatePickerLauncher {
    fun show(
        fragmentManager: FragmentManager, dialog: DatePickerDialogFragment, firstDayOfWeek: Int, date: LocalDate,
        minDate: LocalDate, maxDate: LocalDate, onDateSelected: (LocalDate) -> Unit, onDismiss: DialogInterface.OnDismissListener,
    ) {
        // Set before the dialog is shown, so the listener is already in place whenever the dialog
        // is dismissed.
        dialog.dismissListener = onDismiss
        showDatePicker(fragmentManager, dialog, firstDayOfWeek, date, minDate, maxDate, onDateSelected)
    }
}
