/*
 * Runs one of several note and sub-note actions, chosen by caseIndex, on the receiver this
 * function reference is bound to, with three untyped arguments that each branch casts to the types
 * it needs. Indexes 0 to 3 treat the receiver as an AccountSettingsUpdater and the rest as a
 * NotesViewModel, but an AdsInvalidatorStub receiver gets its own handlers for 8 and 6 first.
 * Branches write the receiver's state flows, and where more work follows, the state is set
 * synchronously before a coroutine is launched in the view model's scope. Every path returns Unit
 * except the stub's index 8 handler, whose result is passed back.
 */
package calendar.viewmodel.tasks

import androidx.lifecycle.viewModelScope
import app.calendar.dates.calendarToDate
import app.calendar.dates.dateToKey
import app.calendar.notes.DeleteDialogHidden
import app.calendar.notes.DeleteDialogShown
import app.calendar.notes.EditSubNoteUiState
import app.calendar.notes.NotesViewModel
import app.calendar.notes.deleteSubNote
import app.calendar.notes.moveSubNoteDate
import app.calendar.notes.noteUpdater
import app.calendar.notes.saveSubNoteContent
import app.logging.AdsLogger
import app.ui.content.ResourceString
import calendar.ui.reorder.ReorderRequested
import calendar.ui.reorder.ReorderSaving
import com.google.common.util.concurrent.N
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Passes the usual function-reference metadata to the superclass; only caseIndex and the bound
 * receiver change what invoke does.
 */
class CalendarNoteActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which action of the bound view model this reference runs
    val caseIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    /**
     * A wrong receiver or argument type throws ClassCastException at the cast; arguments cast to
     * Int? may be null, while those cast to String, Int or Boolean must not be.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        // The notes list's view model asks (8) and deletes (6) a sub-note on its own delete dialog state.
        val notesList = boundReceiver as? AdsInvalidatorStub
        // Checked before the when, so for this receiver indexes 8 and 6 never reach the
        // NotesViewModel branches; any other index falls through and is cast in the when as usual.
        if (notesList != null && caseIndex == 8) return notesList.onDeleteSubNote(arg1 as CalendarNotes2, arg2 as String, arg3 as Int?)
        // The handler's result is dropped and Unit returned, unlike index 8 above.
        if (notesList != null && caseIndex == 6) return notesList.onConfirmDeleteSubNote(arg1 as CalendarNotes2, arg2 as String, arg3 as Int?).let { Unit }
        when (caseIndex) {
            0 -> {
                val eventTitle = arg1 as String
                val eventLocation = arg2 as String
                val isAllDay = arg3 as Boolean
                (boundReceiver as AccountSettingsUpdater).apply {
                    // Set before the launch, so the saving state is already in place when
                    // saveNotesTask starts; case 5 does the same on a NotesViewModel with
                    // noteUpdater.
                    _uiState.update { ReorderSaving }
                    viewModelScope.launch {
                        saveNotesTask(
                            currentState = this@apply,
                            eventTitle = eventTitle,
                            eventLocation = eventLocation,
                            isAllDay = isAllDay
                        )
                    }
                }
            }

            1 -> {
                val updatedState = arg1 as CalendarNotes2
                val oldNotes = arg2 as String
                val oldColor = arg3 as Int
                (boundReceiver as AccountSettingsUpdater).apply {
                    // Records the note with its previous text and colour before the sheet state is
                    // rebuilt.
                    _editingSubNote.update {
                        Triple(updatedState, oldNotes, oldColor)
                    }
                    dismissDialogs()
                    _subNoteSheetState.update {
                        val oldState = subNoteSheetState.value
                        // The sheet is always made visible here, whatever its earlier state.
                        val isReminderModalVisible = CalendarVisibility.SHOWN
                        val selectedDateForReminder = calendarToDate(
                            updatedState.calendar
                        )
                        // Example: blank old text and a 100-character note give 19997 - 100 =
                        // 19897; 30 characters of old text with the same note give 20000 - 100 +
                        // 30 = 19930, the same sum case 7 reaches for a non-blank message.
                        val maximumReminderCharacters = if(oldNotes.isBlank()) {
                            19997 - updatedState.notes.length
                        } else {
                            20000 - updatedState.notes.length + oldNotes.length
                        }

                        // copy takes these four values positionally, so they fill the first four
                        // parameters of the sheet state in declaration order; reordering that
                        // type's parameters would silently change which field receives which
                        // value.
                        oldState.copy(
                            isReminderModalVisible,
                            selectedDateForReminder,
                            oldNotes,
                            maximumReminderCharacters
                        )
                    }
                }

            }

            2 -> {
                val notes = arg1 as CalendarNotes2
                val subnoteMessage = arg2 as String
                val index = arg3 as Int
                val viewModel = boundReceiver as AccountSettingsUpdater
                // A null navigator skips the dialog entirely; a non-null navigator of another type
                // throws ClassCastException.
                val activity = viewModel.navigator as BaseComposeActivity?
                val dialogTitle = ResourceString(R.string.warning_note_maximum_reach_title)
                val dialogMessage = ResourceString(R.string.warning_note_maximum_reach_content)
                val positiveButton = ResourceString(android.R.string.ok)
                val negativeButton = ResourceString(android.R.string.cancel)
                // The SubNoteLimitAction is handed the view model, note, message and index of this
                // sub-note.
                activity?.showDialog(
                    dialogTitle,
                    null,
                    dialogMessage,
                    positiveButton,
                    negativeButton,
                    SubNoteLimitAction(
                        currentState = viewModel,
                        notes = notes,
                        subNoteMessage = subnoteMessage,
                        indexToEdit = index
                    ),
                    null,
                    false
                )
            }

            3 -> {
                val notes = arg1 as CalendarNotes2
                val subnoteMessage = arg2 as String
                val index = arg3 as Int
                val viewModel = boundReceiver as AccountSettingsUpdater
                val activity = viewModel.navigator as BaseComposeActivity?

                activity?.N("Notes onReorderSubNoteClick", "Notes Screen")
                // Same ReorderRequested state as the default branch, built from the note's date
                // key, text and reminder flag; only the receiver type and the arguments given to N
                // differ.
                viewModel._uiState.update {
                    ReorderRequested(notes.dateKey, notes.notes, notes.isReminderEnabled)
                }

            }

            4 -> {
                val notes = arg1 as CalendarNotes2
                val message = arg2 as String
                val reminderType = arg3 as Int?
                (boundReceiver as NotesViewModel).apply {
                    val activity = navigator as BaseComposeActivity?
                    activity?.N("onConfirmAddEditCalendarSubNote", "Interactive Screen")
                    // Nothing happens for a blank date key, or unless the edit state is Loaded,
                    // since the old date is read from that loaded state.
                    if (notes.dateKey.isNotBlank()) {
                        if (editSubNoteState.value is EditSubNoteUiState.Loaded) {
                            // Captured before the state is reset to Idle below, because Idle no
                            // longer holds the date that the launched save or move needs.
                            val oldServerMillisTime = (editSubNoteState.value as EditSubNoteUiState.Loaded).selectedDateForReminder
                            // Keys are compared by content: if the loaded date maps to the same
                            // key as notes.dateKey the text is saved in place, otherwise the note
                            // is moved.
                            if (dateToKey(oldServerMillisTime).contentEquals(notes.dateKey)) {
                                // date is the same
                                if (message.isNotBlank() && notes.dateKey.isNotBlank()) {
                                    val newState = EditSubNoteUiState.Idle
                                    _editSubNoteState.update { newState }
                                    activity?.N("Cell Detail Edit Note Change Content", "Interactive Screen")
                                    viewModelScope.launch {
                                        saveSubNoteContent(
                                            notes,
                                            reminderType,
                                            message,
                                            this@apply,
                                            oldServerMillisTime
                                        )
                                    }
                                }
                            } else {
                                AdsLogger.log("onSaveNoteClick: date is changed")
                                // A changed date moves the note even when the message is blank,
                                // unlike the same-date path.
                                _editSubNoteState.update { EditSubNoteUiState.Idle }
                                activity?.N("Cell Detail Edit Note Change Date", "Interactive Screen")
                                viewModelScope.launch {
                                    moveSubNoteDate(
                                        notes,
                                        reminderType,
                                        message,
                                        this@apply,
                                        oldServerMillisTime
                                    )
                                }
                                // date is changed
                            }
                        }
                    }
                }
            }

            5 -> {
                val eventTitle = arg1 as String
                val eventLocation = arg2 as String
                val isAllDay = arg3 as Boolean
                (boundReceiver as NotesViewModel).apply {
                    _uiState.update { ReorderSaving }
                    viewModelScope.launch {
                        noteUpdater(
                            currentState = this@apply,
                            eventTitle = eventTitle,
                            eventLocation = eventLocation,
                            isAllDay = isAllDay
                        )
                    }
                }
            }

            6 -> {
                val notes = arg1 as CalendarNotes2
                val subnoteMessage = arg2 as String
                val reminderType = arg3 as Int?
                (boundReceiver as NotesViewModel).apply {
                    // A blank date key leaves the delete dialog shown and deletes nothing.
                    if (notes.dateKey.isNotBlank()) {
                        // Hiding the dialog first means it closes before deleteSubNote runs in the
                        // launched coroutine.
                        _deleteDialogState.update {
                            DeleteDialogHidden
                        }
                        viewModelScope.launch {
                            deleteSubNote(
                                calendarNotes = notes,
                                reminderType = reminderType,
                                message = subnoteMessage,
                                viewModel = this@apply,
                            )
                        }
                    }
                }
            }

            7 -> {
                val notes = arg1 as CalendarNotes2
                val subnoteMessage = arg2 as String
                val index = arg3 as Int?
                (boundReceiver as NotesViewModel).apply {
                    val activity = navigator as BaseComposeActivity?
                    activity?.N("Interactive Screen onEditSubNoteClick", "Interactive Screen")
                    // The previous state is ignored; a fresh Loaded state is built from the
                    // clicked note each time.
                    _editSubNoteState.update { currentNoteData ->
                        val oldServerMillisTimeForReminder = calendarToDate(notes.calendar)
                        // Examples: a blank message with a 50-character note gives 19997 - 50 =
                        // 19947; a blank message and a blank note give 20000; a 30-character
                        // message with a 100-character note gives 20000 + 30 - 100 = 19930.
                        val maximumReminderCharacters = if (subnoteMessage.isBlank()) {
                            // A blank message whose length equals the note's, or a blank note,
                            // takes the 20000 branch instead.
                            if (notes.notes.isNotBlank() && notes.notes.length != subnoteMessage.length) {
                                19997 - notes.notes.length
                            } else {
                                20000
                            }
                        } else {
                            20000 + subnoteMessage.length - notes.notes.length
                        }

                        // The third argument, named index here, is stored as the reminder type.
                        EditSubNoteUiState.Loaded(
                            calendarNotes = notes,
                            selectedDateForReminder = oldServerMillisTimeForReminder,
                            reminderMessage = subnoteMessage,
                            reminderType = index,
                            maxCharacters = maximumReminderCharacters
                        )
                    }
                }
            }

            8 -> {
                val notes = arg1 as CalendarNotes2
                val subnoteMessage = arg2 as String
                val index = arg3 as Int?
                (boundReceiver as NotesViewModel).apply {
                    val activity = navigator as BaseComposeActivity?
                    activity?.N("Interactive onDeleteSubNoteClick", "Interactive Screen")
                    // Only records what would be deleted; the deletion is done by case 6, which
                    // also sets this state back to hidden.
                    _deleteDialogState.update {
                        DeleteDialogShown(
                            calendarNotes = notes,
                            message = subnoteMessage,
                            reminderType = index
                        )
                    }
                }
            }

            else -> {
                // Any index outside 0 to 8, including negative ones, lands here and requests a
                // reorder on a NotesViewModel.
                val notes = arg1 as CalendarNotes2
                val subnoteMessage = arg2 as String
                val index = arg3 as Int?
                (boundReceiver as NotesViewModel).apply {
                    val activity = navigator as BaseComposeActivity?
                    activity?.N("Interactive onReorderSubNoteClick", "Interactive Screen")
                    this._uiState.update {
                        ReorderRequested(notes.dateKey, notes.notes, notes.isReminderEnabled)
                    }
                }
            }
        }

        // Every when branch ends here, so the caller gets Unit whatever the branch did.
        return Unit
    }
}
