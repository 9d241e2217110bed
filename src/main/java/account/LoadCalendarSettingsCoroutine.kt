/*
 * Reads the locale and first-day-of-week setting, then opens the calendar settings picker through
 * the host, wiring the picked date back to AccountScreenCallback type 0, which reloads the
 * calendar.
 */
package account

import com.velrobex.yunocalendar.revamp.ui.account.AccountViewModel
import dates.now
import java.util.Locale
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

class LoadCalendarSettingsCoroutine(
    private val viewModel: AccountViewModel,
    private val calendarSettingsHolder: DateHolder,
) {
    suspend operator fun invoke(
    ) {
        val locale: Locale = viewModel.calendarDataManager.locale
        val settings = viewModel.calendarDataManager.fetchSettings()
        // Without a stored date the start falls back to one day before today, while the end is
        // always today.
        val startDate = calendarSettingsHolder.date ?: LocalDate.now().minus(1, DateTimeUnit.DAY)
        // Nothing is rendered when no host is attached.
        viewModel.host?.let { hostActivity ->
            CalendarSettingsRenderer.render(
                hostActivity = hostActivity,
                calendarLocale = locale,
                calendarFirstDayOfWeek = settings.calendarFirstDayOfWeek,
                startDate = startDate,
                endDate = LocalDate.now(),
                callback = AccountScreenCallback(
                    viewModel,
                    0
                )
            )
        }
    }
}
