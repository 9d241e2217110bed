/*
 * Turns one upstream value into a flow of states that is forwarded to a collector, chosen by mode.
 * Mode 0 expects a triple of settings, base-month flag and accounts, and builds one cell state per
 * date id. Any other mode expects a refresh flag and either combines settings with the current
 * month's arranged cells or emits a single loading marker.
 */
package calendar.monthcells

import app.calendar.AccountApi
import app.calendar.CalendarDataManager
import app.common.ValueTriple
import app.logging.AdsLogger as Logger
import com.velrobex.calendar2u.data.model.NcCalendarAccount
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import java.util.Calendar

class MonthDataLoader(
    private val dataManager: CalendarDataManager,
    private val viewModel: MonthViewModel,
    private val mode: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, data: Any?) {
        if (mode == 0) {
            val triple = data as ValueTriple
            val settings = triple.first as AccountSettings
            val baseMonth = triple.second as Boolean?
            @Suppress("UNCHECKED_CAST")
            val accounts = triple.third as List<NcCalendarAccount>

            val flow = (dataManager as AccountApi).calendarRepository.getDateIdFlow()
                .mapLatest(CellItemBuilder(baseMonth, settings, viewModel, dataManager, accounts)::invoke)
            // emitAll suspends until the date id flow completes.
            collector.emitAll(flow)
        } else {
            val refresh = data as Boolean
            Logger.log("enablePreviewDataStateFlow $refresh")
            val flow = if (refresh) {
                val cal = Calendar.getInstance()
                val year = cal.get(1)
                // Fields 1 and 2 are Calendar.YEAR and the zero-based Calendar.MONTH, so March
                // gives 2 + 1 = 3.
                val month = cal.get(2) + 1
                val api = dataManager as AccountApi
                val calFlow = api.getAccountSettingsFlow()
                val wcFlow = api.getMonthlyArrangedCalCellWithWeekNumberLabel(year, month)
                // combine waits until both flows have emitted once, then calls the loader with the
                // latest pair on every new value.
                combine(calFlow, wcFlow, WeekNumberCellsLoader(year, month, dataManager, viewModel)::invoke)
            } else {
                flowOf(WeekNumberLoading)
            }
            collector.emitAll(flow)
        }
    }

}
