/*
 * Edits one entry in a note's " | "-separated sub-note list and stores the result under the date
 * currently held in the add/edit dialog state. An empty result deletes the notes for the original
 * note's date instead. After the write, the dialog state's loading field becomes SUCCESS; if the
 * write throws, it becomes HIDDEN and handleError also runs.
 */
package calendar.viewmodel.tasks

import app.calendar.CalendarRepository
import app.convert.DateConverter
import app.logging.AdsLogger
import app.util.AppUtils
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.subNotes
import kotlinx.coroutines.flow.update
import java.util.Calendar

suspend fun AccountSettingsUpdater.editSubNote(
    notes: CalendarNotes2,
    subNoteIndex: Int,
    newSubNote: String,
    notesText: String
) {
    var subNotes = notes.subNotes.toMutableList()
    // An index at or past the end appends instead: with two entries, index 2 gives [a, b, new].
    // The list edits sit outside the try, so a negative index throws to the caller rather than
    // reaching handleError.
    if (subNoteIndex >= subNotes.size) {
        AdsLogger.log("subNoteIndex == null || subNoteIndex >= subNotes.size")
        subNotes.add(newSubNote)
    } else if (notesText.isBlank()) {
        // A blank notesText, not newSubNote, decides removal: [a, b] with index 0 becomes [b].
        subNotes.removeAt(subNoteIndex)
    } else {
        subNotes[subNoteIndex] = newSubNote
    }
    val newSubNotesText = subNotes.joinToString(" | ")

    try {
        // Removing the last entry joins to an empty string, which deletes the stored notes for
        // notes.calendar.
        if (newSubNotesText.isBlank()) {
            val calendar = notes.calendar
            (calendarDataManager as CalendarRepository).deleteCalendarNotes(calendar)
        } else {
            AdsLogger.log("dataManager.saveCalendarNotes addEditNotesDialogUiData.value.selectedLocalDate: ${
                AppUtils.formatCalendar(
                    DateConverter.toCalendar(
                        addEditNotesDialogUiData.value.selectedDate
                    ),
                    "yyyyMMdd"
                )
            }")

            // Saves under the dialog's selectedDate, which the date picker can change, rather than
            // under notes.calendar.
            val calendar = DateConverter.toCalendar(addEditNotesDialogUiData.value.selectedDate)
            // The reminder flag is kept only for a date later than now; any other date is saved
            // with reminders off.
            val enableReminder = if (DateConverter.toCalendar(addEditNotesDialogUiData.value.selectedDate)
                    .after(Calendar.getInstance())) notes.isReminderEnabled else false
            (calendarDataManager as CalendarRepository).saveCalendarNotes(
                calendar,
                newSubNotesText,
                enableReminder
            )

        }

        // Only the loading state changes; the other dialog fields are copied through unchanged.
        _addEditNotesDialogUiData.update { newState ->
            newState.copy(
                state = LoadingState.SUCCESS
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        _addEditNotesDialogUiData.update { newState ->
            newState.copy(
                state = LoadingState.HIDDEN
            )
        }
        handleError(e)
    }

}

/** [editSubNote] in the form its callers launch (the continuation argument is not used). */
class EditSubNoteTask(
    private val notes: CalendarNotes2,
    private val subNoteIndex: Int,
    private val newSubNote: String,
    private val notesText: String,
    private val viewModel: AccountSettingsUpdater,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        viewModel.editSubNote(notes, subNoteIndex, newSubNote, notesText)
}
