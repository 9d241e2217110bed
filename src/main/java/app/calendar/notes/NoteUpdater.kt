/*
 * Runs a birthday content update with the note text, sub note text and flag on the IO dispatcher,
 * then sets the layout state to Idle. On an exception, it prints the trace, sets Failed and calls
 * the view model's handler.
 */
package app.calendar.notes

import app.calendar.BirthdayContentUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class NoteUpdater(
    private val viewModel: NotesViewModel,
    private val noteText: String,
    private val subNoteText: String,
    private val flag: Boolean,
) {
    private fun setLayoutState(state: LayoutState) {
        viewModel.layoutState.update {
            state
        }
    }

    suspend fun update() {
        try {
            withContext(Dispatchers.IO) {
                BirthdayContentUpdater(viewModel.calendarDataManager, noteText, subNoteText, flag).update()
            }
            setLayoutState(LayoutStates.Idle)
        } catch (e: Exception) {
            e.printStackTrace()
            setLayoutState(LayoutStates.Failed)
            viewModel.handleError(e)
        }
    }

}
