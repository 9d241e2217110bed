package calendar.viewmodel.tasks

import calendar.ui.reorder.ReorderDialogHidden
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/** Saves the reordered notes [eventLocation] of the day keyed [eventTitle], closes the dialog and reads the list again. */
suspend fun saveNotesTask(currentState: AccountSettingsUpdater, eventTitle: String, eventLocation: String, isAllDay: Boolean) {
    // Hiding comes only after the save call returns, and the reload comes last. A save that throws
    // leaves the dialog shown and skips the reload.
    currentState.saveNotes(eventTitle, eventLocation, isAllDay)
    currentState._uiState.value = ReorderDialogHidden
    currentState.reload()
}

/** The note-too-long warning's confirm: opens the sub-note sheet on the note as the edit would. */
class SubNoteLimitAction(
    private val currentState: AccountSettingsUpdater,
    private val notes: CalendarNotes2,
    private val subNoteMessage: String,
    private val indexToEdit: Int,
) : () -> Unit {
    override fun invoke() {
        // The descriptor string must stay in step with onEditSubNote's parameters: a
        // CalendarNotes2, a String and an int, returning void.
        CalendarNoteActionHandler(3, currentState, AdsInvalidatorStub::class.java, "onEditSubNote",
            "onEditSubNote(Lcom/velrobex/yunocalendar/revamp/data/model/CalendarNotes2;Ljava/lang/String;I)V", 0, 1)
            .invoke(notes, subNoteMessage, indexToEdit)
    }
}
