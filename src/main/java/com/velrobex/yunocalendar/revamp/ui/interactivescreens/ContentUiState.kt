package com.velrobex.yunocalendar.revamp.ui.interactivescreens

import ads.AdEligibility
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.yunoevents.YunoEvent
import events.EventListState
import java.util.Calendar
import app.ui.content.TextSource as UiText

/** What a month page shows. */
sealed class ContentUiState {
    object Loading : ContentUiState()

    /** The month's almanac data is being worked out. */
    object Calculating : ContentUiState()

    data class Error(val error: Throwable) : ContentUiState()

    data class Month(
        val monthTitle: MonthTitleUiState,
        val settings: MonthSettings,
        val events: List<YunoEvent>,
        val eventsState: EventListState
    ) : ContentUiState()

    data class LongWeekend(val data: LongWeekendUiData) : ContentUiState()
}

/** The title's text and the month it names. */
data class MonthTitleUiState(val months: Pair<String, CalMonth?>)

/**
 * The grid's data: the days shown (whole weeks around the month), the events keyed by the days'
 * yyyy_MM_dd keys, today's key, the footnote under the grid and whether ads may show.
 */
data class MonthSettings(
    val accountSettings: AccountSettings,
    val days: List<Calendar>,
    val calMonth: CalMonth?,
    val events: Map<String, List<YunoEvent>>,
    val todayKey: String,
    val footnote: UiText,
    val adEligibility: AdEligibility
)

/** The long weekends page: the year and the regions picked. */
data class LongWeekendUiData(val year: Int, val regions: List<Region>)
