/*
 * A dialog fragment that wraps the platform DatePickerDialog. The caller sets the date, the
 * limits, the first weekday and the selection callback before showing it. onCreateDialog turns
 * those values into the picker's 0-based month fields and millisecond limits, and turns the picked
 * values back into a 1-based LocalDate.
 */
package datepicker.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import dates.localDateOf
import kotlinx.datetime.LocalDate
import java.util.Calendar

/** A date to pick between [minDate] and [maxDate], the weeks starting on [firstDayOfWeek] (1 Sunday to 7 Saturday). */
class DatePickerDialogFragment : DialogFragment() {
    var firstDayOfWeek = Calendar.SUNDAY
    var date = LocalDate(1980, 1, 1)
    var minDate = LocalDate(1900, 1, 1)
    var maxDate = LocalDate(2100, 12, 31)
    var onDateSelected: (LocalDate) -> Unit = {}
    var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The platform picker counts months from 0, as month.ordinal does: March has ordinal 2, so
        // the callback's 2 becomes month 2 + 1 = 3.
        val dialog = DatePickerDialog(requireContext(), { _, year, month, day ->
            onDateSelected(LocalDate(year, month + 1, day))
        }, date.year, date.month.ordinal, date.day)
        // The limits are midnight local time of minDate and maxDate.
        dialog.datePicker.minDate = millis(minDate)
        dialog.datePicker.maxDate = millis(maxDate)
        // Values outside 1..7 are clamped: 0 becomes Sunday and 9 becomes Saturday.
        dialog.datePicker.firstDayOfWeek = firstDayOfWeek.coerceIn(Calendar.SUNDAY, Calendar.SATURDAY)
        return dialog
    }

    /**
     * The extra listener runs after the fragment's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss(dialog)
    }

    /**
     * clear() resets every field first, so the time of day is 00:00 and the millis depend only on
     * the date and the default zone.
     */
    private fun millis(date: LocalDate) =
        Calendar.getInstance().apply { clear(); set(date.year, date.month.ordinal, date.day) }.timeInMillis

    companion object {
        const val TAG = "date_picker"

        @JvmStatic
        fun newInstance() = DatePickerDialogFragment()
    }
}
