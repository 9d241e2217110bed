/*
 * Syncs the calendar and then reloads its data, hiding the loading indicator on both the success
 * and the failure path.
 */
package app.main

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

/**
 * Synchronizes the calendar and passes any failure to the error handler.
 */
suspend fun Main2ViewModel.handleErrors() {
    try {
        (dataManager as app.calendar.CalendarDataManager).syncCalendar(1)

        val activity = activity
        if (activity != null) {
            (activity as BaseComposeActivity).hideLoading()
        }

        (dataManager as app.calendar.CalendarDataManager).reloadData(null)

    } catch (e: Exception) {
        val activity = activity
        if (activity != null) {
            (activity as BaseComposeActivity).hideLoading()
        }

        // hideLoading runs before reloadData, so a failing reload lands here and hides the
        // indicator a second time.
        handleError(e)

    }
}
