/*
 * Restores a backup file, chosen by Uri, into the calendar data manager and tells the user what
 * kind of data came back. The file is read on the IO dispatcher, and each of three segment states
 * picks its own success dialog on the host activity; any other result shows nothing. The class
 * wraps the suspend function as a coroutine block so a scope can launch it, and failures hide the
 * loading indicator and go to onError.
 */
package app.calendar.coroutines

import android.net.Uri
import app.calendar.AccountApi
import app.calendar.BackupFileRestorer
import com.velrobex.yunocalendar.revamp.R
import com.velrobex.yunocalendar.revamp.datamanager.helper.SegmentedNoteSheetState
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Restores notes and birthdays from the backup file and reports what was restored.
 */
suspend fun MainViewModel.BackupRestoreContinuation(uri: Uri) {
    val account = calendarDataManager
    try {
        // The restore works off the main thread, and its result is matched below to choose the
        // dialog.
        val restoredType = withContext(Dispatchers.IO) {
            BackupFileRestorer(account as AccountApi, uri)
        }
        when (restoredType) {
            SegmentedNoteSheetState.BIRTHDAY_ONLY -> {
                (hostActivity as Main2Activity?)?.let { activity ->
                    com.google.common.util.concurrent.o_2.M(activity, "Birthdays", "Birthdays Restore Success")
                    // Each branch hides the loading indicator before the dialog is shown; if no
                    // host activity is attached, neither happens.
                    activity.hideLoading()
                    activity.showMessageDialog(activity.getString(R.string.title_bday_restore_success), activity.getString(R.string.body_bday_restore_success))
                }
            }
            SegmentedNoteSheetState.BOTH -> {
                (hostActivity as Main2Activity?)?.let { activity ->
                    com.google.common.util.concurrent.o_2.M(activity, "Notes and Birthdays", "Notes and Birthdays Restore Success")
                    activity.hideLoading()
                    activity.showMessageDialog(activity.getString(R.string.title_bday_note_restore_success), activity.getString(R.string.body_bday_note_restore_success))
                }
            }
            SegmentedNoteSheetState.NOTES_ONLY -> {
                (hostActivity as Main2Activity?)?.let { activity ->
                    com.google.common.util.concurrent.o_2.M(activity, "Notes", "Notes Restore Success")
                    activity.hideLoading()
                    activity.showMessageDialog(activity.getString(R.string.title_note_restore_success), activity.getString(R.string.body_note_restore_success))
                }
            }
            else -> {}
        }
    } catch (e: Exception) {
        (hostActivity as BaseComposeActivity?)?.hideLoading()
        // An exception from the restore or from any dialog step ends here, after loading has been
        // hidden.
        onError(e)
    }
}

/** [BackupRestoreContinuation] in the form its callers launch (the continuation argument is not used). */
class BackupRestoreContinuation(
    private val viewModel: MainViewModel,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.BackupRestoreContinuation(uri)
}
