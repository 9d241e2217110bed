/*
 * Opens the birthday date picker from settings. It first suspends for the first account-settings
 * emission to learn the calendar's first day of week. It shows the picker only while the
 * activity's fragment manager is still alive. The picker opens on the stored birthday, or on 1 Jan
 * 1980 when none is stored, and its range runs from 1 Jan 1900 to today. BirthdayClickCoroutine
 * wraps the same call as a suspend lambda that takes a scope.
 */
package app.main

import android.content.Context
import app.actions.ViewModelAction
import app.calendar.CalendarDataManager
import app.calendar.coroutines.ChainedDismissListener
import dates.localDateOf as localDateFromMillis
import dates.today
import app.common.ContextAction
import datepicker.dialog.DatePickerDialogFragment as BirthdayPickerDialog
import app.picker.DatePickerLauncher
import app.prefs.BirthdayStore
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

suspend fun Main2ViewModel.onBirthdayClick() {
    // With no attached activity the click does nothing, and nothing is read or shown.
    val activity = activity ?: return
    // first() takes one value from the flow and stops collecting; if the flow completes without
    // emitting, it throws NoSuchElementException.
    val calendarFirstDayOfWeek = (dataManager as CalendarDataManager)
        .accountSettingsFlow()
        .first()
        .calendarFirstDayOfWeek
    val detailsListener = ViewModelAction(this, 2)
    val mainActivity = activity as Main2Activity
    com.google.common.util.concurrent.o_2.M(
        mainActivity,
        "Settings",
        "Birthday Button Clicked"
    )
    // If the fragment manager has been destroyed, no dialog can be attached, so the picker is
    // skipped.
    if (!mainActivity.supportFragmentManager.isDestroyed) {
        val context: Context = mainActivity.getActivityContext()
        val fragmentManager = mainActivity.supportFragmentManager
        val dismissListener = ChainedDismissListener(detailsListener, mainActivity)
        val birthday = BirthdayStore.getBirthday(context)
        // The stored value is converted through its epoch millis. With nothing stored, the picker
        // starts at 1980-01-01.
        val initialDate = if (birthday != null) localDateFromMillis(birthday.time) else kotlinx.datetime.LocalDate(1980, 1, 1)
        val today = kotlinx.datetime.LocalDate.today()
        // Together with today, this bounds the selectable range from 1900-01-01 up to the current
        // date.
        val minDate = kotlinx.datetime.LocalDate(1900, 1, 1)
        DatePickerLauncher.show(
            fragmentManager,
            BirthdayPickerDialog.newInstance(),
            calendarFirstDayOfWeek,
            initialDate,
            minDate,
            today,
            ContextAction(context, 1),
            dismissListener
        )
    }
}

/** [onBirthdayClick] in the form the settings action launches. */
class BirthdayClickCoroutine(private val viewModel: Main2ViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.onBirthdayClick()
}
