package app.calendar.coroutines

import app.common.ContextAction
import app.picker.DatePickerLauncher
import app.prefs.BirthdayStore
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import datepicker.dialog.DatePickerDialogFragment
import dates.millisToLocalDate
import dates.today
import kotlinx.datetime.LocalDate

/**
 * The date-of-birth prompt's OK: opens the birth-date picker laid out from [firstDayOfWeek] (at
 * the stored date, else 1 January 1980; from 1900 to today) and stores the picked date.
 */
class FirstDayOfWeekListener(private val firstDayOfWeek: Int, private val kind: Int, private val activity: Main2Activity) : () -> Unit {
    override fun invoke() {
        // A destroyed fragment manager can't show the picker, so an OK after the screen has gone
        // does nothing.
        if (activity.supportFragmentManager.isDestroyed) return
        // Without a stored birthday, the picker opens at 1 January 1980.
        val stored = BirthdayStore.getBirthday(activity)
        // The range ends today, so a birth date in the future can't be picked.
        DatePickerLauncher.show(
            activity.supportFragmentManager, DatePickerDialogFragment.newInstance(), firstDayOfWeek,
            if (stored != null) millisToLocalDate(stored.time) else LocalDate(1980, 1, 1),
            LocalDate(1900, 1, 1), LocalDate.today(), ContextAction(activity, 1), Main2DismissListener(activity, kind),
        )
    }
}
