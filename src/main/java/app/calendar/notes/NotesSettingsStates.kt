package app.calendar.notes

import kotlinx.coroutines.CoroutineScope

/** The notes' sync as the notes' detail state shows it: syncing, or idle. */
object NotesDetailStatus {
    /**
     * These are the editor's own sealed objects, so equality and when-branches treat them alike.
     */
    @JvmField val SYNCING: EditSubNoteUiState = EditSubNoteUiState.Syncing
    @JvmField val IDLE: EditSubNoteUiState = EditSubNoteUiState.Idle
}

/** The notes' section (NotesViewModel.sectionState) is hidden. */
object NotesSectionHidden

/** No notes event is pending (NotesViewModel.eventState). */
object NotesEventNone

/** The retried notes sync (the settings action's retry): ErrorStateResetter's reset on the view model's scope. */
class NotesSyncRetryTask(private val viewModel: NotesViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not read; the reset runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = ErrorStateResetter(viewModel).reset()
}

/** A task over the notes list (the settings action runs it once the list has years): the view model's refresh. */
class NotesListTask(private val viewModel: NotesViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not read; the refresh runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
