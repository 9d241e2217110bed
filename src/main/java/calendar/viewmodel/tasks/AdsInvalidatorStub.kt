package calendar.viewmodel.tasks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.calendar.NotesListLoader
import app.date.CalendarDate
import app.error.BaseViewModel
import app.state.SaveStatus
import calendar.ui.reorder.ReorderDialogHidden
import calendar.ui.reorder.ReorderDialogState
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** Whether the add/edit note dialog is shown after its last save. */
enum class LoadingState { SUCCESS, HIDDEN }

enum class SheetVisibility { SHOWN, HIDDEN }

/** The sub-note sheet of the notes list. */
data class SubNoteSheetState(val visibility: SheetVisibility, val date: CalendarDate, val oldNotes: String, val maxChars: Int)

/** The add/edit note dialog: the day the note is saved under, and its state. */
data class AddEditNotesDialogUiData(val selectedDate: CalendarDate, val state: LoadingState)

/**
 * The notes list's view model (the graph builds it as AdsInvalidatorStub; its tasks call it
 * AccountSettingsUpdater): the notes of the chosen year, the note dialog's day and state, and how
 * the last save ended.
 */
class AdsInvalidatorStub(
    savedStateHandle: SavedStateHandle?,
    navigator: Any?,
    dataManager: CalendarDataManager,
) : BaseViewModel(dataManager) {
    val calendarDataManager: CalendarDataManager = dataManager

    val saveState = MutableStateFlow<SaveStatus?>(null)

    val _addEditNotesDialogUiData = MutableStateFlow(
        Calendar.getInstance().let {
            AddEditNotesDialogUiData(CalendarDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)), LoadingState.HIDDEN)
        }
    )
    val addEditNotesDialogUiData = _addEditNotesDialogUiData.asStateFlow()

    /** Sent to when the list is to be shown again from its top. */
    val signal = Channel<Unit>(Channel.CONFLATED)

    /** The years the list offers (those with notes, and this year), the one chosen, and its notes. */
    val years = MutableStateFlow(listOf(Calendar.getInstance().get(Calendar.YEAR)))
    val selectedYear = MutableStateFlow(years.value[0])
    val notesList = MutableStateFlow<List<CalendarNotes2>>(emptyList())

    /** Reads the notes again: the years that have some, and the chosen year's, latest first. */
    fun reload() = viewModelScope.launch {
        try {
            val rows = calendarDataManager.getCalendarNotes()
            years.value = (rows.mapNotNull { it.id.take(4).toIntOrNull() } + Calendar.getInstance().get(Calendar.YEAR)).distinct().sorted()
            notesList.value = NotesListLoader(selectedYear.value, 1, 0, calendarDataManager)
                .loadNotes(rows.filter { it.id.startsWith(selectedYear.value.toString()) }, calendarDataManager.getReminderSettings(), true)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    /** The reorder-sub-notes dialog. */
    val _uiState = MutableStateFlow<ReorderDialogState>(ReorderDialogHidden)
    val uiState = _uiState.asStateFlow()

    /** The sub-note being edited: the day's notes, the sub-note's old text and its index. */
    val _editingSubNote = MutableStateFlow<Triple<CalendarNotes2, String, Int>?>(null)

    /** The sub-note sheet: shown or not, the day, the sub-note's old text and the characters allowed. */
    val _subNoteSheetState = MutableStateFlow(SubNoteSheetState(SheetVisibility.HIDDEN, _addEditNotesDialogUiData.value.selectedDate, "", 20_000))
    val subNoteSheetState = _subNoteSheetState.asStateFlow()

    /** Closes the note dialog and the reorder dialog. */
    fun dismissDialogs() {
        _addEditNotesDialogUiData.value = _addEditNotesDialogUiData.value.copy(state = LoadingState.HIDDEN)
        _uiState.value = ReorderDialogHidden
    }

    fun onYearClick(index: Int): kotlinx.coroutines.Job {
        selectedYear.value = years.value[index]
        return reload()
    }
}

typealias AccountSettingsUpdater = AdsInvalidatorStub
