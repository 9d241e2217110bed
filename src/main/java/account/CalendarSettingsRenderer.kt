package account

import app.calendar.coroutines.HostActivity
import app.navigation.showDatePicker
import com.velrobex.yunocalendar.revamp.ui.account.AccountHost
import java.util.Locale
import kotlinx.datetime.LocalDate

/** The account screen's date picker: the screen's date picker (app.navigation.showDatePicker). */
object CalendarSettingsRenderer {
    /** Opens at [startDate], up to [endDate], the weeks starting on [calendarFirstDayOfWeek]; [callback] gets the date picked. */
    fun render(
        hostActivity: AccountHost,
        calendarLocale: Locale,
        calendarFirstDayOfWeek: Int,
        startDate: LocalDate,
        endDate: LocalDate,
        callback: (Any) -> Any,
    ) = (hostActivity as HostActivity).showDatePicker(calendarLocale, calendarFirstDayOfWeek, startDate, endDate) { callback(it) }
}
