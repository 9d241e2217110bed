/*
 * Syncs the account and sets the detail state to EditSubNoteIdle on success. If the sync throws,
 * it sets AdsConsentManagerCompanion instead and passes the exception to the view model's handler.
 */
package app.calendar.notes

import app.calendar.AccountSync
import kotlinx.coroutines.flow.update

internal class ErrorStateResetter(
    private val viewModel: NotesViewModel,
) {
    private fun setDetailState(state: EditSubNoteUiState) {
        viewModel.detailState.update {
            state
        }
    }

    suspend fun reset() {
        try {
            AccountSync.sync(viewModel.calendarDataManager)
            setDetailState(EditSubNoteIdle)
        } catch (e: Exception) {
            setDetailState(AdsConsentManagerCompanion)
            viewModel.handleError(e)
        }
    }
}
