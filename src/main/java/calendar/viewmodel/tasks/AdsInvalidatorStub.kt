package calendar.viewmodel.tasks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ads.collect.DispatchLambda
import app.calendar.CalendarDataManager
import app.calendar.NotesListLoader
import app.convert.DateConverter
import app.date.CalendarDate
import app.error.BaseViewModel
import app.state.SaveStatus
import app.calendar.notes.DeleteDialogHidden
import app.calendar.notes.DeleteDialogShown
import app.calendar.notes.DeleteDialogState
import calendar.ui.reorder.ReorderDialogHidden
import calendar.ui.reorder.ReorderDialogState
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import java.util.Calendar
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.velrobex.yunocalendar.revamp.data.model.subNotes

/** Whether the add/edit note dialog is shown after its last save, or LOADING while a save runs. */
enum class LoadingState { SUCCESS, HIDDEN, LOADING }

enum class CalendarVisibility { SHOWN, HIDDEN }

/** The sub-note sheet of the notes list (the notes panel shows it while not HIDDEN). */
data class CalendarState(@JvmField val visibility: CalendarVisibility, val date: CalendarDate, val oldNotes: String, val maxChars: Int)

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
            // Calendar.MONTH counts from 0, so 1 is added: 5 March gives CalendarDate(year, 3, 5).
            // The dialog starts hidden on today.
            AddEditNotesDialogUiData(CalendarDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH)), LoadingState.HIDDEN)
        }
    )
    val addEditNotesDialogUiData = _addEditNotesDialogUiData.asStateFlow()

    /** Sent to when the list is to be shown again from its top. */
    val signal = Channel<Unit>(Channel.CONFLATED)

    /** The years the list offers (those with notes, and this year), the one chosen, and its notes. */
    val years = MutableStateFlow(listOf(Calendar.getInstance().get(Calendar.YEAR)))
    /**
     * years starts as this year alone, so index 0 is this year.
     */
    val selectedYear = MutableStateFlow(years.value[0])
    val notesList = MutableStateFlow<List<CalendarNotes2>>(emptyList())

    /** Reads the notes again: the years that have some, and the chosen year's, latest first. */
    fun reload() = viewModelScope.launch {
        // loading goes back to false in finally, so it also clears after a failure or
        // cancellation.
        loading.value = true
        try {
            val rows = calendarDataManager.getCalendarNotes()
            // The year is the id's first four characters. Ids not starting with four digits are
            // skipped, and this year is always added. Ids "20240105" and "20250301" read in 2025
            // give [2024, 2025].
            years.value = (rows.mapNotNull { it.id.take(4).toIntOrNull() } + Calendar.getInstance().get(Calendar.YEAR)).distinct().sorted()
            // Only rows whose id starts with the chosen year are listed.
            notesList.value = NotesListLoader(selectedYear.value, 1, 0, calendarDataManager)
                .loadNotes(rows.filter { it.id.startsWith(selectedYear.value.toString()) }, calendarDataManager.getReminderSettings(), true)
        } catch (e: Exception) {
            handleError(e)
        } finally {
            loading.value = false
        }
    }

    /** Whether the notes are being read (the notes panel's loading bar). */
    val loading = MutableStateFlow(false)

    /** The reorder-sub-notes dialog. */
    val _uiState = MutableStateFlow<ReorderDialogState>(ReorderDialogHidden)
    val uiState = _uiState.asStateFlow()

    /** The sub-note being edited: the day's notes, the sub-note's old text and its index. */
    val _editingSubNote = MutableStateFlow<Triple<CalendarNotes2, String, Int>?>(null)

    /** The sub-note sheet: shown or not, the day, the sub-note's old text and the characters allowed. */
    val _subNoteSheetState = MutableStateFlow(CalendarState(CalendarVisibility.HIDDEN, _addEditNotesDialogUiData.value.selectedDate, "", 20_000))
    val subNoteSheetState = _subNoteSheetState.asStateFlow()

    /** Closes the note dialog and the reorder dialog. */
    fun dismissDialogs() {
        // Only the state changes; the dialog keeps its day.
        _addEditNotesDialogUiData.value = _addEditNotesDialogUiData.value.copy(state = LoadingState.HIDDEN)
        _uiState.value = ReorderDialogHidden
    }

    fun onYearClick(index: Int): kotlinx.coroutines.Job {
        // index must be within years or this throws. onPageScrolledTo checks it first.
        selectedYear.value = years.value[index]
        return reload()
    }

    /** The years' pager came to the page [index]: that year is shown. */
    fun onPageScrolledTo(index: Int) {
        // Out-of-range pages and the year already shown cause no reload.
        if (index in years.value.indices && years.value[index] != selectedYear.value) onYearClick(index)
    }

    /** A sub-note tapped: its sheet opens to edit it. */
    fun onNoteClick(notes: CalendarNotes2, index: Int) =
        CalendarNoteActionHandler(3, this, AdsInvalidatorStub::class.java, "onEditSubNote", "", 0, 1)(notes, notes.subNotes.getOrElse(index) { "" }, index)

    /** A day's options: the reorder dialog of its sub-notes. */
    fun onNoteOptionsClick(notes: CalendarNotes2, index: Int) =
        CalendarNoteActionHandler(3, this, AdsInvalidatorStub::class.java, "onReorderSubNote", "", 0, 3)(notes, notes.subNotes.getOrElse(index) { "" }, index)

    /** The day's reminder on or off; it is kept only for a day still to come. */
    fun onReminderToggled(notes: CalendarNotes2, enabled: Boolean) = viewModelScope.launch {
        // The save sets or cancels the day's alarm with it (SaveCalendarNotesTask).
        saveCalendarNotes(notes, enabled)
        // The list is read again after the save so it shows the kept flag. This job ends without
        // waiting for that read.
        reload()
    }

    /** The delete-sub-note confirmation of the list (CalendarNoteActionHandler's delete confirm, 8, and delete, 6). */
    val _deleteDialogState = MutableStateFlow<DeleteDialogState>(DeleteDialogHidden)
    val deleteDialogState = _deleteDialogState.asStateFlow()

    /** A sub-note's Delete: asks first. */
    fun onDeleteSubNote(notes: CalendarNotes2, message: String, index: Int?) {
        // index may be null.
        _deleteDialogState.value = DeleteDialogShown(notes, message, index)
    }

    /** The delete confirmed: the sub-note at [index] leaves its day, and the list is read again. */
    fun onConfirmDeleteSubNote(notes: CalendarNotes2, message: String, index: Int?) = viewModelScope.launch {
        // Hidden before the delete runs, so the confirm closes at once.
        _deleteDialogState.value = DeleteDialogHidden
        deleteSubNote(notes, message, index)
        // The returned job ends only after the list has been read again.
        reload().join()
    }

    /** The list's add: the sub-note sheet opens (DispatchLambda#23) on a new sub-note of its day in the chosen year. */
    fun onAddNoteClick() = viewModelScope.launch {
        DispatchLambda(0, this@AdsInvalidatorStub, AdsInvalidatorStub::class.java, "onAddNoteClick", "onAddNoteClick()V", 0, 23).invoke()
        // Read only after case 23 has run, so the sheet's day as it stands then is used.
        val day = calendarDataManager.getNotes(DateConverter.toCalendar(subNoteSheetState.value.date))
        // The index is the count, the place after the last sub-note: a day with 3 sub-notes gets
        // index 3.
        _editingSubNote.value = Triple(day, "", day.subNotes.size)
    }

    /** The sub-note sheet's text (EventDispatcher 13). */
    val noteText = MutableStateFlow("")

    /** The yyyyMMdd key of the day the sheet last saved a sub-note under in place. */
    val dateKeyState = MutableStateFlow<String?>(null)

    /**
     * The sheet's [note] added to the notes of its day picked (EventDispatcher 14), which a day
     * without notes takes with the reminder of the sub-note's old day.
     */
    fun addNote(note: String): kotlinx.coroutines.Job {
        // Read before launching, so clearing the edit afterwards in dismissSubNoteSheet does not
        // change the reminder taken.
        val moved = _editingSubNote.value?.first
        return viewModelScope.launch {
            val target = calendarDataManager.getNotes(DateConverter.toCalendar(addEditNotesDialogUiData.value.selectedDate))
            // A day with blank notes takes the edited sub-note's reminder. A day with notes, or
            // any day when nothing is being edited, keeps its own.
            val reminder = if (target.notes.isBlank() && moved != null) moved.isReminderEnabled else target.isReminderEnabled
            // The note goes at index target.subNotes.size, after the day's last sub-note.
            EditSubNoteTask(target.copy(isReminderEnabled = reminder), target.subNotes.size, note, note, this@AdsInvalidatorStub, null)(this)
        }
    }

    /**
     * The first value collected is HIDDEN, so building the view model reads nothing; only a later
     * SUCCESS reloads. A StateFlow skips equal values, so SUCCESS set again with the same day
     * reloads once.
     */
    init {
        // A save that ended (EditSubNoteTask) shows the list again.
        viewModelScope.launch { addEditNotesDialogUiData.collect { if (it.state == LoadingState.SUCCESS) reload() } }
    }

    /** The sub-note sheet closes (DispatchLambda#24), the edit left as it was. */
    fun dismissSubNoteSheet() {
        DispatchLambda(0, this, AdsInvalidatorStub::class.java, "onDismissSheet", "onDismissSheet()V", 0, 24).invoke()
        // Cleared only after case 24 has run.
        _editingSubNote.value = null
    }
}

/**
 * Both names refer to the same class.
 */
typealias AccountSettingsUpdater = AdsInvalidatorStub
