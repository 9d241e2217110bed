package calendar.viewmodel.tasks

import androidx.lifecycle.SavedStateHandle
import app.calendar.CalendarDataManager
import app.error.BaseViewModel
import app.state.SaveStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toKotlinLocalDate

/** Whether the add/edit note dialog is shown after its last save. */
enum class LoadingState { SUCCESS, HIDDEN }

/** The add/edit note dialog: the day the note is saved under, and its state. */
data class AddEditNotesDialogUiData(val selectedDate: LocalDate, val state: LoadingState)

/**
 * The notes list's view model (the graph builds it as AdsInvalidatorStub; its tasks call it
 * AccountSettingsUpdater): the note dialog's day and state, and how the last save ended.
 */
class AdsInvalidatorStub(
    savedStateHandle: SavedStateHandle?,
    navigator: Any?,
    dataManager: CalendarDataManager,
) : BaseViewModel(dataManager) {
    val calendarDataManager: CalendarDataManager = dataManager

    val saveState = MutableStateFlow<SaveStatus?>(null)

    val _addEditNotesDialogUiData = MutableStateFlow(
        AddEditNotesDialogUiData(java.time.LocalDate.now().toKotlinLocalDate(), LoadingState.HIDDEN)
    )
    val addEditNotesDialogUiData = _addEditNotesDialogUiData.asStateFlow()
}

typealias AccountSettingsUpdater = AdsInvalidatorStub
