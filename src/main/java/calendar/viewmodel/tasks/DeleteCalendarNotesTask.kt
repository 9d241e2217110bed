/*
 * Deletes the notes stored for one date through the updater's CalendarRepository and sends any
 * exception to handleError. The loading indicator is hidden afterwards whether or not the delete
 * failed. DeleteCalendarNotesTask wraps the call as a suspend lambda that takes a scope.
 */
package calendar.viewmodel.tasks

import app.calendar.CalendarRepository
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import java.util.Calendar

suspend fun AccountSettingsUpdater.deleteCalendarNotes(calendar: Calendar) {
    // A failed cast to CalendarRepository also throws inside the try, so it reaches handleError
    // too.
    try {
        (calendarDataManager as CalendarRepository).deleteCalendarNotes(calendar)
    } catch (e: java.lang.Exception) {
        handleError(e)
    }
    (activity as BaseComposeActivity?)?.hideLoading()
}

/** [deleteCalendarNotes] in the form its callers launch (the continuation argument is not used). */
class DeleteCalendarNotesTask(
    private val viewModel: AccountSettingsUpdater,
    private val calendar: Calendar,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.deleteCalendarNotes(calendar)
}
