/*
 * Loads the account settings, then shows a birth date picker on the current view. The picker
 * starts the week on the account's chosen day and allows dates from 1900-01-01 to today.
 */
package de

import dates.localDateOf
import dates.today
import dialogs.DatePickerDialogs
import kotlinx.datetime.LocalDate
import settings.Settings
import util.dateFrom

class OpenDatePicker(private val presenter: RegistrationPresenter) {
    suspend operator fun invoke() {
        val settingsResult = presenter.calendarDataManager.getAccountSettings()
        presenter.view?.let { view ->
            val selectedDate = view.selectedDate.dateFrom()
            DatePickerDialogs.show(
                fragmentManager = view.supportFragmentManager,
                tag = Settings.datePickerTag(),
                firstDayOfWeek = settingsResult.calendarFirstDayOfWeek,
                defaultDate = if (selectedDate != null) localDateOf(selectedDate.time) else LocalDate(1980, 1, 1),
                minDate = LocalDate(1900, 1, 1),
                maxDate = LocalDate.today(),
                onDateSelected = { view.onBirthDateSelected(it) }
            )
        }
    }
}
