/*
 * Exports notes to the given Uri on the IO dispatcher. After that, it logs an analytics event,
 * refreshes notes and shows a success message through the view model's activity. Any exception is
 * logged and passed to the view model's onError. The class is itself a suspend function of a
 * CoroutineScope, so an instance can be handed directly to a launch call.
 */
package app.calendar.coroutines

import analytics.EventTracker
import android.net.Uri
import app.calendar.ExportNotesToFile
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.main.MainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.logging.AdsLogger

class NotesBackup(
    private val viewModel: MainViewModel,
    private val uri: Uri
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form its callers launch (the continuation argument is not used). */
    constructor(viewModel: MainViewModel, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, uri)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = backup()

    suspend fun backup() {
        try {
            val repo = viewModel.repository
            // ExportNotesToFile is constructed and then invoked, so the file work runs off the
            // caller's thread.
            val filepath = withContext(Dispatchers.IO) {
                ExportNotesToFile(
                    repository = repo,
                    fileUri = uri
                )()
            }

            // With no view attached, success is silent: no event is logged, nothing is refreshed
            // and no message is shown.
            viewModel.view?.let { activity ->
                EventTracker.logEvent(
                    context = activity,
                    category = "Notes and Birthdays",
                    action = "Notes and Birthdays Backup Success"
                )
                activity.refreshNotes()
                activity.showMessage(
                    title = activity.getString(R.string.success),
                    message = activity.getString(R.string.notes_and_birthdays_backup_success_subtitle)
                )
            }
        } catch (e: Exception) {
            // Any Exception thrown by the export or by the view steps lands here.
            AdsLogger.error("Backup Error: $e")
            viewModel.onError(e)
        }
    }
}
