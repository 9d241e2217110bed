package calendar.viewmodel.tasks

import app.calendar.CalendarRepository
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import java.util.Calendar

/**
 * Errors are routed to handleError, and the loading indicator is hidden whether or not the delete
 * failed.
 */
private suspend fun AccountSettingsUpdater.deleteCalendarNotes(calendar: Calendar) {
    try {
        (calendarDataManager as CalendarRepository).deleteCalendarNotes(calendar)
    } catch (e: java.lang.Exception) {
        handleError(e)
    }
    (activity as BaseComposeActivity<*>?)?.hideLoading()
}
