/*
 * Maps search text to a flow of birthday list states. Each emission of the view model's reloads
 * triggers a fresh birthday load for the same text.
 */
package transforms

import app.calendar.AccountApi
import app.calendar.NotesRepository
import app.settings.AdsStateCollector
import app.settings.BirthdayListUiState
import app.settings.birthdayListItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Calendar

/** The birthday list for the searched text: read again on each reload of [viewModel]. */
class ViewModelTransformLambda(completion: Any?, val dataManager: AccountApi, val viewModel: AdsStateCollector, arity: Int) :
    suspend (Any?) -> Flow<BirthdayListUiState> {
    /**
     * The reload value itself is ignored. The text may be null, but a value that is not a string
     * fails the cast. The calendar is read anew on each reload.
     */
    override suspend fun invoke(text: Any?): Flow<BirthdayListUiState> = viewModel.reloads.map {
        BirthdayListUiState(birthdayListItems((dataManager as NotesRepository).loadBirthdays(text as String?), Calendar.getInstance()), true)
    }
}
