package app.calendar.notes

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2

/** The helpers' name for a day of the calendar (month 1-12). */
typealias CalendarDate = app.date.CalendarDate

/** The sub-note editor of a day's details: closed, or open on a note. */
sealed interface EditSubNoteUiState {
    /**
     * The editor is closed and no note is loaded.
     */
    data object Idle : EditSubNoteUiState

    /** The sync behind the editor failed. */
    data object Failed : EditSubNoteUiState

    /** The notes sync runs again (the settings action's retry). */
    data object Syncing : EditSubNoteUiState

    /**
     * The editor open on [calendarNotes]: the day the note is saved under, the sub-note's text, its
     * index among the day's sub-notes (null for a new one) and the characters still allowed.
     */
    data class Loaded(
        val calendarNotes: CalendarNotes2,
        val selectedDateForReminder: CalendarDate,
        val reminderMessage: String,
        val reminderType: Int?,
        val maxCharacters: Int,
    ) : EditSubNoteUiState {
        /**
         * These read the same fields under NoteLengthUpdater's names. copy() still takes the
         * constructor's names.
         */
        val data get() = calendarNotes
        val selectedDate get() = selectedDateForReminder
        val subNote get() = reminderMessage
        val cursorFlag get() = reminderType
        val noteLengthLeft get() = maxCharacters

        companion object {
            /** The editor under the names NoteLengthUpdater gives its parts. */
            operator fun invoke(data: CalendarNotes2, selectedDate: CalendarDate, subNote: String, cursorFlag: Int?, noteLengthLeft: Int) =
                Loaded(data, selectedDate, subNote, cursorFlag, noteLengthLeft)
        }
    }
}

/** The note editor's days as Calendar days, and today. */
object DateHelper {
    fun toCalendar(date: CalendarDate) = app.convert.DateConverter.toCalendar(date)

    /**
     * The companion argument is not read. Today comes from the device's clock and time zone.
     */
    @Suppress("UNUSED_PARAMETER")
    fun currentDate(companion: app.date.CalendarDate.Companion) = app.calendar.dates.calendarToDate(java.util.Calendar.getInstance())
}

/**
 * This is the same object as EditSubNoteUiState.Idle.
 */
val EditSubNoteIdle: EditSubNoteUiState get() = EditSubNoteUiState.Idle

/** ErrorStateResetter's name for the failed editor. */
val AdsConsentManagerCompanion: EditSubNoteUiState get() = EditSubNoteUiState.Failed

/** The delete-sub-note confirmation of a day's details. */
sealed interface DeleteDialogState
data object DeleteDialogHidden : DeleteDialogState
/**
 * reminderType is the sub-note's index, as deleteSubNote reads it.
 */
data class DeleteDialogShown(val calendarNotes: CalendarNotes2, val message: String, val reminderType: Int?) : DeleteDialogState

/** Whether the last birthday/notes content update ended well. */
interface LayoutState
object LayoutStates {
    /**
     * This is the same object as LayoutIdle, so a check against either matches.
     */
    val Idle: LayoutState = app.calendar.layout.LayoutIdle
    /**
     * Failed is one anonymous instance with no equals of its own. It matches only itself, by
     * identity.
     */
    val Failed: LayoutState = object : LayoutState {}
}

/** The states of the details' parts before anything is shown in them. */
data object EditorIdle
data object DialogIdle
data object MessageIdle

/** The details before their day's state is first combined. */
data object NotesUiLoading

/** The day the details show (month 1-12, day null when none was passed) and its selected sub-note. */
data class NotesDay(val year: Int, val month: Int, val day: Int?, val selectedIndex: Int?)

/** The details' parts as last combined. */
data class NotesUiLoaded(val day: NotesDay?, val editor: Any?, val dialog: Any?, val shared: Any?, val message: Any?)

/** Combines the year, month, day and selected index into the shown day. */
@Suppress("UNUSED_PARAMETER")
fun CombineTransform(arity: Int, completion: Any?): suspend (Int, Int, Int?, Int?) -> NotesDay =
    { year, month, day, index -> NotesDay(year, month, day, index) }

/** Combines the details' parts into their UI state. */
@Suppress("UNUSED_PARAMETER")
fun UiStateCombiner(vm: NotesViewModel, completion: Any?): suspend (NotesDay?, Any?, Any?, Any?, Any?) -> Any =
    { day, editor, dialog, shared, message -> NotesUiLoaded(day, editor, dialog, shared, message) }
