/*
 * Holds the state for an interactive calendar screen, seeded from saved-state arguments for year,
 * month or long-weekend mode, and day. When an argument is missing, the current year and month are
 * used instead. Those values feed derived StateFlows for zodiac months, region, year and
 * long-weekend UI, each shared with WhileSubscribed(5000) and an initial placeholder. Construction
 * reads the screen size and starts collecting the base event flow. buildCalendarState and
 * loadCalendarResults supply flows to the transforms, which also read loadingState.
 */
package app.interactive

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.CalendarBaseViewModel
import app.calendar.CalendarDataManager
import app.calendar.DataResult as CalendarResult
import app.calendar.CalendarStateCombiner
import app.navigation.CalendarNavigator
import app.util.ScreenUtils
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class InteractiveViewModel(
    savedStateHandle: SavedStateHandle,
    navControllerNavigator: CalendarNavigator,
    dataManager: CalendarDataManager,
) : CalendarBaseViewModel(dataManager) {

    /**
     * Starts DISABLED, and it is combined into the region, calendar and result flows, so each
     * change re-emits them.
     */
    private val _loadingState = MutableStateFlow(ArrangeState.DISABLED)
    val loadingState: StateFlow<ArrangeState> = _loadingState.asStateFlow()

    /**
     * A missing or non-numeric "year" argument falls back to the current year.
     */
    private val _yearState: MutableStateFlow<Int> = MutableStateFlow(
        savedStateHandle.get<String>("year")?.toIntOrNull()
            ?: Calendar.getInstance().get(Calendar.YEAR) // Default year
    )
    val yearState: StateFlow<Int> = _yearState.asStateFlow()

    /**
     * The month comes from the "data" argument: "7" gives 7, while a long-weekend string fails to
     * parse and falls back to the current month.
     */
    private val _dateState: MutableStateFlow<Int> = MutableStateFlow(
        savedStateHandle.get<String>("data")?.toIntOrNull()
            ?: (Calendar.getInstance().get(Calendar.MONTH) + 1) // Default month, +1 for 1-based month numbering
    )
    val dateState: StateFlow<Int> = _dateState.asStateFlow()

    /**
     * Derived from the same "data" argument: the two long-weekend strings give 2 and 3, a numeric
     * month gives 1, and an absent or other value gives null.
     */
    private val _longWeekendState: MutableStateFlow<Int?> = MutableStateFlow(
        savedStateHandle.get<String>("data")?.let {
            when {
                it == "long-weekend" -> 2
                it == "long-weekend-2" -> 3
                it.toIntOrNull() != null -> 1
                else -> null
            }
        }
    )

    val longWeekendState: StateFlow<Int?> = _longWeekendState.asStateFlow()

    /**
     * Null when absent or non-numeric, and then no date key is built.
     */
    private val _dayOfMonthState: MutableStateFlow<Int?> = MutableStateFlow(
        savedStateHandle.get<String>("dayOfMonth")?.toIntOrNull()
    )
    val dayOfMonthState: StateFlow<Int?> = _dayOfMonthState.asStateFlow()

    /**
     * The inner combine reruns ZodiacMonthCoroutine on every year or month change, and the value
     * stays an empty list until the first result arrives.
     */
    val zodiacMonths = MutableStateFlow(false)
        .flatMapLatest {
            combine(
                yearState,
                dateState
            ) { mYearState, mDateState ->
                ZodiacMonthCoroutine(
                    dataManager
                )(
                    mYearState,
                    mDateState
                )
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            listOf<Any?>()
        )

    private val _selectedIndex = MutableStateFlow(0)

    val _selectedIndexFlow: StateFlow<Int> = _selectedIndex.asStateFlow()

    /**
     * Set once in init, from index 0 (width) and index 1 (height) of the returned screen size.
     */
    val widthPx: Int
    val heightPx: Int

    init {
        val dimension = ScreenUtils.getScreenSize(dataManager.context)
        widthPx = dimension[0]
        heightPx = dimension[1]

        // Launched so that init does not suspend; collection is tied to viewModelScope and ends
        // when the view model is cleared.
        viewModelScope.launch {
            ObserveFlowCoroutine(this@InteractiveViewModel)()
        }
    }

    /**
     * Properties below this point are initialised after init, because initialisers and init blocks
     * run in textual order. The region is read once through flowOf, so only year or loading
     * changes re-emit.
     */
    private val regionUiState = combine(
        yearState,
        flowOf(dataManager.getRegion()),
        loadingState,
        RegionStateCombiner(this, dataManager),
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        InitialRegionState
    )

    /**
     * flatMapLatest cancels the previous year pipeline when a new year arrives.
     */
    private val yearUiState = InteractiveSourceFlow(yearState, dataManager, 0)
        .flatMapLatest(InteractiveFlowTransform(this, 0))
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            InitialYearState
        )

    /**
     * A constant true is paired with the mode, so only mode changes restart the transform.
     */
    val longWeekendUiState = combine(
        MutableStateFlow(true).asStateFlow(),
        longWeekendState,
        PairStateCombiner(0),
    ).flatMapLatest(InteractiveFlowTransform(this, 1))
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            InitialLongWeekendState
        )

    // Zero-padded year, month and day key, only set when a numeric month and a day were passed
    private val _dateKeyState: MutableStateFlow<String?> = MutableStateFlow(
        _dayOfMonthState.value?.let { dayOfMonth ->
            if (_longWeekendState.value == 1) {
                // Pads to two digits, so a year Y with month 3 and day 9 yields "Y0309".
                val month = if (_dateState.value < 10) "0${_dateState.value}" else _dateState.value.toString()
                val day = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                "${_yearState.value}$month$day"
            } else {
                // A day given alongside a long-weekend or unrecognised "data" value produces no
                // key.
                null
            }
        }
    )

    private val _screenState = MutableStateFlow(InitialScreenState)

    /**
     * The combined state re-emits whenever days, notes, zodiac months or loading state emit.
     */
    suspend fun buildCalendarState(yearFlow: StateFlow<Int>, monthFlow: StateFlow<Int>): Flow<*> {
        val daysFlow = dataManager.getCalendarDaysFlow(yearFlow, monthFlow)
        val notesFlow = dataManager.getCalendarNotesFlow(yearFlow, monthFlow)
        return combine(daysFlow, notesFlow, zodiacMonths, loadingState, CalendarStateCombiner(this))
    }

    /**
     * Only exceptions thrown while obtaining the flow become a single failure emission; errors
     * raised later during collection are not caught here.
     */
    suspend fun loadCalendarResults(year: Int, forceReload: Boolean): Flow<*> {
        return try {
            dataManager.getCalendarResults(year, "", forceReload)
        } catch (e: Exception) {
            flowOf(CalendarResult.failure(e))
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // The safe cast means hosts of any other activity type are left untouched.
        val mainActivity = context as? Main2Activity
        mainActivity?.action = "Interactive Screen"
    }
}
