/*
 * Opens a date picker for the user's birthdate and uses the calendarFirstDayOfWeek account setting
 * as the picker's first day of the week. The initial date is the birthday stored in prefs, or 1
 * January 1980 when none is stored. Selectable dates run from 1 January 1900 through today, and
 * the chosen date is passed to onBirthdateSelected on the activity.
 */
package account

import birthday.BirthdayUtils
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.account.AccountActivity
import datepicker.dialog.DatePickerDialogFragment
import datepicker.showDatePicker
import dates.millisToLocalDate
import dates.today
import kotlinx.datetime.LocalDate

internal suspend fun AccountPresenter.showFirstDayOfWeekPicker() {
    val settings: AccountSettings = dataManager.getUserSetting()
    val view = navigator
    // When navigator is null, nothing is shown, although the settings have already been fetched.
    view?.run {
        val day = settings.calendarFirstDayOfWeek
        val activity = this as AccountActivity
        val birthdayDate = BirthdayUtils.getBirthdayDate(activity.prefs)
        val birthdateR: LocalDate =
            if (birthdayDate != null) millisToLocalDate(birthdayDate.time) else LocalDate(
                1980,
                1,
                1
            )
        val maxDate = LocalDate.today()
        val minDate = LocalDate(
            1900,
            1,
            1
        )
        showDatePicker(
            activity.supportFragmentManager,
            DatePickerDialogFragment.newInstance(),
            day,
            birthdateR,
            minDate,
            maxDate,
            { selectedDate -> activity.onBirthdateSelected(selectedDate) },
        )
    }
}
