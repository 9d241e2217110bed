package app.settings

import app.calendar.coroutines.YearRangeUtils
import app.picker.DatePickerLauncher
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import datepicker.dialog.DatePickerDialogFragment
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDate

/**
 * The birthday list's date change (run on the main thread by BirthdayDateInitLambda): the date picker
 * opens at [date] within the calendar's years; the picked month and day become the date of birth of
 * the birthday being edited, which keeps its year of birth.
 */
class DateSelectionLambda(
    private val viewModel: AdsStateCollector,
    private val date: Calendar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without the main activity or a birthday being edited, no picker opens.
        val activity = viewModel.navigator as? Main2Activity ?: return
        val birthday = viewModel.editingItemState.value as? Birthday ?: return
        // years[0] and years[1] are the first and last supported years; the picker runs from 1
        // January of the first to 31 December of the last.
        val years = YearRangeUtils.getSupportedYearRange((viewModel.dataManager as app.calendar.AccountApi).context)
        // Calendar.MONTH counts from 0 while LocalDate months run 1-12, hence the +1: March is 2
        // in Calendar and 3 here.
        DatePickerLauncher.show(
            activity.supportFragmentManager, DatePickerDialogFragment.newInstance(),
            (viewModel.dataManager as app.calendar.AccountApi).getAccountSettings().calendarFirstDayOfWeek,
            LocalDate(date[Calendar.YEAR], date[Calendar.MONTH] + 1, date[Calendar.DAY_OF_MONTH]),
            LocalDate(years[0], 1, 1), LocalDate(years[1], 12, 31),
            { picked ->
                val key = birthday.dateKey.take(4) + "%02d%02d".format(Locale.ROOT, picked.monthNumber, picked.dayOfMonth)
                // dateKey starts with the four-digit year, then month and day: "1990" and 3 March
                // give "19900303". Passing the old birthday replaces it rather than adding
                // another.
                viewModel.saveBirthday(birthday, Birthday(key, birthday.content))
            },
            { },
        )
    }
}
