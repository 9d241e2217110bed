package app.navigation

import app.calendar.coroutines.HostActivity
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import datepicker.dialog.DatePickerDialogFragment
import kotlinx.datetime.LocalDate
import java.util.Locale

/** The screen's date picker (datepicker.showDatePicker) at [date], from 1900 to [maxDate]; [locale] is the app's, the dialog's own. */
fun HostActivity.showDatePicker(locale: Locale, firstDayOfWeek: Int, date: LocalDate, maxDate: LocalDate, onDateSelected: (LocalDate) -> Unit) =
    datepicker.showDatePicker((this as Main2Activity).supportFragmentManager, DatePickerDialogFragment.newInstance(), firstDayOfWeek, date, LocalDate(1900, 1, 1), maxDate, onDateSelected)
