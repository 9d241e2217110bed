package app.navigation

import app.calendar.coroutines.HostActivity
import androidx.fragment.app.FragmentActivity
import datepicker.dialog.DatePickerDialogFragment
import kotlinx.datetime.LocalDate
import java.util.Locale

/** The screen's date picker (datepicker.showDatePicker) at [date], from 1900 to [maxDate]; [locale] is the app's, the dialog's own. */
fun HostActivity.showDatePicker(locale: Locale, firstDayOfWeek: Int, date: LocalDate, maxDate: LocalDate, onDateSelected: (LocalDate) -> Unit) =
    datepicker.showDatePicker((this as FragmentActivity).supportFragmentManager, DatePickerDialogFragment.newInstance(), firstDayOfWeek, date, LocalDate(1900, 1, 1), maxDate, onDateSelected)
