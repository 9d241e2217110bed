/*
 * Shows a date picker on the attached activity, using the data manager's locale and first day of
 * week. It opens at selectedDate and also receives today's date. The chosen date reaches callback
 * through CallbackAdapter.
 */
package app.settings

import app.calendar.CalendarDataManager
import app.main.SettingsViewModel
import dates.today
import app.common.CallbackAdapter
import app.navigation.showDatePicker

suspend fun SettingsViewModel.firstDayOfWeek(
    selectedDate: kotlinx.datetime.LocalDate,
    callback: (kotlinx.datetime.LocalDate) -> Unit
) {
    val locale = (dataManager as CalendarDataManager).getLocale()
    val accountSettings = (dataManager as CalendarDataManager).getAccountSettings()

    // With no attached activity the locale and settings are still read, but no picker is shown.
    val activity = activity
    if (activity != null) {
        activity.showDatePicker(
            locale,
            accountSettings.calendarFirstDayOfWeek,
            selectedDate,
            kotlinx.datetime.LocalDate.today(),
            CallbackAdapter(8, callback)
        )
    }
}
