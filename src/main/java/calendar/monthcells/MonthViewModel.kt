package calendar.monthcells

import androidx.lifecycle.viewModelScope
import app.calendar.CalendarDataManager
import app.error.BaseViewModel
import app.ui.Stage
import com.velrobex.calendar2u.data.model.CalendarCellItem
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import java.util.Calendar

/**
 * The month cells' preview of the calendar settings: a day cell drawn with the icons the settings
 * turn on (with sample birthday, note and event), and this month's grid with its week numbers.
 */
class MonthViewModel(@JvmField val presenter: CalendarDataManager) : BaseViewModel(presenter) {
    /** The cell shown beside the preview, when one is picked. */
    val cellItem = MutableStateFlow<CalendarCellItem?>(null)

    /** The preview's days: the day before, today (the one drawn) and the day after. */
    val calendar: StateFlow<List<CalCell>> = MutableStateFlow(
        (-1..1).map { Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, it) } }
            .map { CalCell(it[Calendar.YEAR], it[Calendar.MONTH] + 1, it[Calendar.DAY_OF_MONTH]) },
    )

    /**
     * Starts in PREVIEW, which cellState passes on as true. Any other stage, or null, passes
     * false.
     */
    val stage = MutableStateFlow<Stage?>(Stage.PREVIEW)

    /** Whether the grid preview is on. */
    val previewEnabled = MutableStateFlow(true)

    /** The day cell as the settings draw it, for each date id. */
    val cellState: StateFlow<Any?> = combine(presenter.getAccountSettingsFlow(), stage, flowOf(emptyList<NcCalendarAccount>())) { settings, stage, accounts ->
        Triple(settings, stage == Stage.PREVIEW, accounts)
    }.transformLatest<Any?, Any?> { data -> MonthDataLoader(presenter, this@MonthViewModel, 0)(this as FlowCollector<Any?>, data) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** This month's grid with its week numbers, while the preview is on. */
    val weekNumberState: StateFlow<Any?> = previewEnabled
        .transformLatest<Any?, Any?> { enabled -> MonthDataLoader(presenter, this@MonthViewModel, 1)(this as FlowCollector<Any?>, enabled) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, WeekNumberLoading)

    /** The preview's sample event: today, in a calendar of the app's primary colour. */
    fun loadEvent(): NcCalendarEvent? {
        // Today at 9:00 local time; seconds and milliseconds stay as getInstance gave them.
        val start = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0) }.timeInMillis
        // The Long literal is narrowed by toInt, which keeps its 32 bits as an ARGB colour; as an
        // Int it comes out negative.
        val account = NcCalendarAccount(0, null, getString(com.velrobex.yunocalendar.R.string.app_name), null, null, null, true, 0xFF3F51B5.toInt())
        // One hour long: the end is start + 3,600,000 ms, e.g. 9:00 to 10:00. The event takes its
        // calendar's colour.
        return NcCalendarEvent(0, 0, "Event", "", account.color, "", start, start, start + 3_600_000, start + 3_600_000, 0, "", "", "", "", "", account)
    }
}

/** One day cell of the preview: [highlight] for the month shown, [dateId] its day, [mainItem] the picked cell. */
data class CellState(
    val highlight: Boolean,
    val dateId: String,
    val settings: AccountSettings,
    val mainItem: CalendarCellItem?,
    val cellItem: CalendarCellItem,
    val weekdays: String,
    val stage: Stage?,
)

/** The grid preview while it loads (or is off). */
object WeekNumberLoading

/** The grid preview could not be built. */
data class WeekNumberFailure(val error: Throwable)

/** This month's grid: its [name], weekday [headers], [cols] columns and [cells], as [settings] draw them. */
data class WeekNumberCells(
    val name: String,
    val headers: List<*>,
    val cols: Int,
    val cells: List<*>,
    val settings: AccountSettings,
    val weekdays: String,
)
