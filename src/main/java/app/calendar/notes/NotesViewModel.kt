package app.calendar.notes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import app.error.BaseViewModel
import app.scaffold.DataInitializer
import app.shared.SharedIdle
import app.util.toCalendar
import calendar.ui.reorder.ReorderDialogHidden
import calendar.ui.reorder.ReorderDialogState
import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class NotesViewModel(
    savedStateHandle: SavedStateHandle,
    dataManager: CalendarDataManager
) : BaseViewModel(dataManager) {

    val yearState by lazy(DataInitializer(dataManager, 2))
    private val yearFlow = MutableStateFlow(
        savedStateHandle.get<String>("year")?.toIntOrNull() ?: Calendar.getInstance().get(Calendar.YEAR)
    )
    // The month argument is stored under the "data" key.
    private val monthFlow = MutableStateFlow(
        savedStateHandle.get<String>("data")?.toIntOrNull() ?: (Calendar.getInstance().get(Calendar.MONTH) + 1)
    )
    /**
     * Null when no day argument was passed; there is no fallback to today.
     */
    private val dayFlow = MutableStateFlow(savedStateHandle.get<String>("dayOfMonth")?.toIntOrNull())
    private val selectedIndex = MutableStateFlow(null as Int?)

    private val dateState = combine(
        yearFlow.asStateFlow(), monthFlow.asStateFlow(), dayFlow.asStateFlow(), selectedIndex.asStateFlow(),
        CombineTransform(5, null)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    private val editorState = MutableStateFlow(EditorIdle)
    private val dialogStateFlow = MutableStateFlow(DialogIdle)
    val dialogState = dialogStateFlow.asStateFlow()
    private val sharedState = MutableStateFlow(SharedIdle)
    private val messageState = MutableStateFlow(MessageIdle)
    val uiState = combine(
        dateState, editorState.asStateFlow(), dialogState, sharedState.asStateFlow(), messageState.asStateFlow(), UiStateCombiner(this, null)
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NotesUiLoading)

    val monthState: List<*> by lazy { DataInitializer(dataManager, 3)() as List<*> }
    /** The calendar's years as text: the notes' date picker (DatePickerLoader) spans the first to the last. */
    val notesList: List<String> get() = monthState.map { it.toString() }

    val calendarDataManager: CalendarDataManager = dataManager
    /** The sub-note editor (the helpers call it detailState/detailFlow). */
    val _editSubNoteState = MutableStateFlow<EditSubNoteUiState>(EditSubNoteUiState.Idle)
    val editSubNoteState = _editSubNoteState.asStateFlow()
    @JvmField val detailState = _editSubNoteState
    val detailFlow get() = editSubNoteState
    val _deleteDialogState = MutableStateFlow<DeleteDialogState>(DeleteDialogHidden)
    val deleteDialogState = _deleteDialogState.asStateFlow()
    /** The reorder-sub-notes dialog. */
    val _uiState = MutableStateFlow<ReorderDialogState>(ReorderDialogHidden)
    @JvmField val layoutState = MutableStateFlow<LayoutState>(LayoutStates.Idle)
    /** The notes' section and pending event, as the settings actions reset them. */
    @JvmField val sectionState = MutableStateFlow<Any>(NotesSectionHidden)
    @JvmField val eventState = MutableStateFlow<Any>(NotesEventNone)

    /** Counts the screen's resumes; the day's details reload on each (an event added in the calendar app shows). */
    val resumeCount = MutableStateFlow(0)

    override fun onResume() { resumeCount.value++ }

    /** Logs a click of the day's details (the cell details dialog) to analytics. */
    fun logEvent(event: String) {
        (navigator as? com.velrobex.yunolibrary.ui.base.BaseComposeActivity)?.logEvent(event, "Calendar Cell Details Dialog")
    }

    /** A holiday's title tapped in [screen]: logged, then the holidays list (with the holiday's details) opens. */
    fun openEventDetails(title: String, screen: String) {
        (navigator as? com.velrobex.yunolibrary.ui.base.BaseComposeActivity)?.logEvent("onEventClick $title", screen)
        (navigator as? com.velrobex.yunocalendar.revamp.ui.main.Main2Activity)?.navigateToHoliday()
    }

    companion object {
        // Deletes the day's notes when they equal text and no index is given,
        // otherwise drops the sub-note at index and saves the rest.
        suspend fun saveNote(notes: CalendarNotes2?, index: Int?, text: String, vm: NotesViewModel) {
            val dm = vm.dataManager as AccountApi
            // Only an exact match with no index deletes the whole day; any other case rewrites the
            // notes without one sub-note.
            if (notes?.notes?.contentEquals(text) == true && index == null) {
                dm.deleteNotes(notes.calendar)
                return
            }
            // Past the delete branch notes must be non-null, or this throws.
            val allNotes = getSubNotes(notes!!).toMutableList()
            // An index at or beyond the sub-note count removes nothing, so the notes are saved
            // unchanged.
            if (index != null && index < allNotes.size) allNotes.removeAt(index)
            // Sub-notes are stored as one string joined with " | ", the same separator updateNotes
            // appends with.
            val notesText = allNotes.joinToString(" | ")
            dm.saveNotes(notes.calendar, notesText, notes.isReminderEnabled)
        }

        // Appends newText to the day's notes; a new note gets the default reminder
        // setting only for dates in the future.
        suspend fun updateNotes(vm: NotesViewModel, date: kotlinx.datetime.LocalDate, newText: String): Boolean {
            // Blank text is rejected before any storage read.
            if (newText.isBlank()) return false
            val dm = vm.dataManager as AccountApi
            val cal = toCalendar(date)
            val existingNotes = withContext(Dispatchers.IO) { dm.getNotes(cal) }
            // Re-adding text identical to the stored notes is a no-op and reports false, so
            // nothing is duplicated.
            if (!existingNotes.notes.isNullOrBlank() && existingNotes.notes == newText) return false
            if (!existingNotes.notes.isNullOrBlank() && existingNotes.notes != newText) {
                var combinedNotes = "${existingNotes.notes} | $newText"
                // Caps the joined notes at 20,000 characters; anything past that, including the
                // tail of newText, is cut off.
                if (combinedNotes.length > 20_000) combinedNotes = combinedNotes.substring(0, 20_000)
                val targetCal = toCalendar(date)
                return dm.saveNotes(targetCal, combinedNotes, existingNotes.isReminderEnabled).let { true }
            }
            val targetCal = toCalendar(date)
            // A brand-new note only gets a reminder when reminders are on by default and the date
            // is still after now; past dates never get one.
            val reminderOn = dm.getReminderSettings().reminderNotesEnabledByDefault &&
                toCalendar(date).after(Calendar.getInstance())
            return dm.saveNotes(targetCal, newText, reminderOn).let { true }
        }
    }
}
