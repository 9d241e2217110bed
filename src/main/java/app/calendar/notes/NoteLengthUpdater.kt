/*
 * Recomputes how many characters remain for a sub note on the chosen date. It writes that count,
 * with the date, into the detail state, but only while a note is loaded. It can run directly
 * through update or as a coroutine body through invoke. The extra constructor ignores its
 * continuation argument.
 */
package app.calendar.notes

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class NoteLengthUpdater(
    private val viewModel: NotesViewModel,
    private val selectedDate: CalendarDate,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched form (CalendarDateSelectHandler): the update as a coroutine body. */
    constructor(viewModel: NotesViewModel, selectedDate: CalendarDate, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, selectedDate)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = update()

    suspend fun update() {
        // The same check is repeated inside the update below, because the state can change while
        // the notes read suspends.
        if (viewModel.detailFlow.value !is EditSubNoteUiState.Loaded) {
            return
        }

        val calendarDataManager = viewModel.calendarDataManager
        val notes = calendarDataManager.calendarNotesFlow(
            DateHelper.toCalendar(selectedDate),
        ).first()

        // Characters still available for the sub note
        val noteLength = notes.notes.length
        // An empty note leaves the full 20,000. Otherwise 3 more are held back, so a 100-character
        // note leaves 19,897.
        val noteLengthLeft = if (noteLength == 0) {
            20_000
        } else {
            19_997 - noteLength
        }

        viewModel.detailState.update { currentState ->
            if (currentState is EditSubNoteUiState.Loaded) {
                EditSubNoteUiState.Loaded(
                    data = currentState.data,
                    selectedDate = selectedDate,
                    subNote = currentState.subNote,
                    cursorFlag = currentState.cursorFlag,
                    noteLengthLeft = noteLengthLeft,
                )
            } else {
                // A state that is no longer Loaded is kept as it is, not replaced.
                currentState
            }
        }
    }
}
