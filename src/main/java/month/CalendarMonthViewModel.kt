package month

import androidx.lifecycle.ViewModel
import com.velrobex.calendardatamodel.model.zodiac.ChineseZodiac
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ContentUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZodiacDialogUiState
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents.YunoEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of one month page: its content and the zodiac dialog. User actions that lead away from
 * the page go out on actions for the screen to carry out.
 */
class CalendarMonthViewModel : ViewModel() {
    private val mutableContentUiState = MutableStateFlow<ContentUiState>(ContentUiState.Loading)
    val contentUiState: StateFlow<ContentUiState> = mutableContentUiState.asStateFlow()

    private val mutableZodiacDialogUiState = MutableStateFlow<ZodiacDialogUiState>(ZodiacDialogUiState.Hidden)
    val zodiacDialogUiState: StateFlow<ZodiacDialogUiState> = mutableZodiacDialogUiState.asStateFlow()

    /**
     * No replay: actions sent with no collector are lost, and once 16 wait on a slow collector
     * tryEmit fails and drops the action.
     */
    private val mutableActions = MutableSharedFlow<Action>(extraBufferCapacity = 16)
    val actions: SharedFlow<Action> = mutableActions.asSharedFlow()

    /**
     * -1 until onMonthShown, so onResume ignores a page never shown.
     */
    var monthIndex = -1
        private set
    var monthSelection: MonthSelectionState? = null
        private set

    /** Something the screen should do for this page. */
    sealed class Action {
        data class OpenCell(val cell: Any?, val position: Any?) : Action()
        data class OpenEvent(val event: YunoEvent) : Action()
        data class OpenLongWeekendDay(val longWeekend: Any?, val day: Any?, val position: Any?) : Action()
        object ShowRegionPicker : Action()
        data class SelectRegion(val region: Region) : Action()
        data class Report(val event: Any?) : Action()
        /** The month should be loaded (again). */
        data class Load(val monthIndex: Int, val monthSelection: MonthSelectionState?) : Action()
    }

    fun onMonthShown(monthIndex: Int, monthSelection: MonthSelectionState) {
        this.monthIndex = monthIndex
        this.monthSelection = monthSelection
        // Lost if nothing collects yet; MonthPageLoader.attach sends the Load again for the stored
        // selection when it subscribes.
        mutableActions.tryEmit(Action.Load(monthIndex, monthSelection))
    }

    /** Back on screen: settings may have changed, so the month is loaded again. */
    fun onResume() {
        if (monthIndex >= 0) mutableActions.tryEmit(Action.Load(monthIndex, monthSelection))
    }

    /** Replaces the page's content, as the month's loader produces it. */
    fun setContent(content: ContentUiState) {
        mutableContentUiState.value = content
    }

    fun onCalendarCellClick(cell: Any?, position: Any?) {
        mutableActions.tryEmit(Action.OpenCell(cell, position))
    }

    fun onYunoEventClick(event: YunoEvent) {
        mutableActions.tryEmit(Action.OpenEvent(event))
    }

    fun onLongWeekendDayClick(longWeekend: Any?, day: Any?, position: Any?) {
        mutableActions.tryEmit(Action.OpenLongWeekendDay(longWeekend, day, position))
    }

    fun onCloseLongWeekendToShowRegionPicker() {
        mutableActions.tryEmit(Action.ShowRegionPicker)
    }

    fun onLongWeekendRegionSelected(region: Region) {
        mutableActions.tryEmit(Action.SelectRegion(region))
    }

    /** Opens the zodiac's dialog, loading until its text is set. */
    fun onChineseZodiacClick(zodiac: ChineseZodiac) {
        // Empty text and loading until setZodiacText fills it.
        mutableZodiacDialogUiState.value = ZodiacDialogUiState.Shown(zodiac, "", true)
    }

    /** Sets the open dialog's text once loaded; ignored when the dialog is closed. */
    fun setZodiacText(text: String) {
        val state = mutableZodiacDialogUiState.value
        // copy keeps the zodiac; a text arriving after dismissal is dropped.
        if (state is ZodiacDialogUiState.Shown) mutableZodiacDialogUiState.value = state.copy(text = text, isLoading = false)
    }

    /** Retries loading: the open dialog goes back to loading and the month is loaded again. */
    fun loadZodiac() {
        val state = mutableZodiacDialogUiState.value
        if (state is ZodiacDialogUiState.Shown) mutableZodiacDialogUiState.value = state.copy(isLoading = true)
        // Sent even with the dialog closed; before any month is shown the selection is null and
        // the loader skips it.
        mutableActions.tryEmit(Action.Load(monthIndex, monthSelection))
    }

    fun reportEvent(event: Any?) {
        mutableActions.tryEmit(Action.Report(event))
    }

    fun onDismissChineseZodiacDialog() {
        // Any later setZodiacText is ignored until a zodiac is clicked again.
        mutableZodiacDialogUiState.value = ZodiacDialogUiState.Hidden
    }
}
