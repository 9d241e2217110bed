package app.calendar.notes

import app.calendar.AccountApi
import app.convert.DateConverter
import calendar.ui.reorder.ReorderDialogHidden
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes
import kotlinx.datetime.LocalDate

/** Replaces the sub-note at [index] of the day's notes with [message] (appends it without an index). */
suspend fun saveSubNoteContent(notes: CalendarNotes2, index: Int?, message: String, viewModel: NotesViewModel, date: CalendarDate) {
    try {
        // The sub-notes are joined again with " | " and saved under the day of date. The note's
        // reminder setting is kept.
        val subNotes = getSubNotes(notes).toMutableList()
        // A null index, or one past the end, appends the message last instead of throwing.
        if (index != null && index < subNotes.size) subNotes[index] = message else subNotes.add(message)
        (viewModel.dataManager as AccountApi).saveNotes(DateConverter.toCalendar(date), subNotes.joinToString(" | "), notes.isReminderEnabled)
    } catch (e: Exception) {
        // Any failure, including a dataManager that is not an AccountApi, goes to handleError.
        viewModel.handleError(e)
    }
}

/** Takes the sub-note at [index] off its day and adds [message] to the notes of [date]. */
suspend fun moveSubNoteDate(notes: CalendarNotes2, index: Int?, message: String, viewModel: NotesViewModel, date: CalendarDate) {
    try {
        // The old day is written before the new one. If the second step fails, the first stays
        // done.
        NotesViewModel.saveNote(notes, index, message, viewModel)
        NotesViewModel.updateNotes(viewModel, LocalDate(date.year, date.month, date.day), message)
    } catch (e: Exception) {
        viewModel.handleError(e)
    }
}

/** Deletes the sub-note [message] at [reminderType] (its index) of the day's notes. */
suspend fun deleteSubNote(calendarNotes: CalendarNotes2, reminderType: Int?, message: String, viewModel: NotesViewModel) {
    try {
        NotesViewModel.saveNote(calendarNotes, reminderType, message, viewModel)
    } catch (e: Exception) {
        viewModel.handleError(e)
    }
}

/** Saves the reordered notes [eventLocation] of the day keyed [eventTitle] and closes the reorder dialog. */
suspend fun noteUpdater(currentState: NotesViewModel, eventTitle: String, eventLocation: String, isAllDay: Boolean) {
    // The dialog is hidden only after update returns. If update throws, it stays open and the
    // error propagates.
    NoteUpdater(currentState, eventTitle, eventLocation, isAllDay).update()
    currentState._uiState.value = ReorderDialogHidden
}
