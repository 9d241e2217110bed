package app.common

import app.calendar.CalendarDataManager
import app.events.getEvents
import app.scaffold.AdsConsentViewModel
import com.velrobex.yunocalendar.model.MainScreenActionItem

/** Kind 14: the interactive pager's pages, each year of its range to that year's pages. */
class IndexedLambda(private val kind: Int, private val viewModel: Any?, private val dataManager: Any?) :
    () -> Map<Int, List<MainScreenActionItem>> {
    override fun invoke(): Map<Int, List<MainScreenActionItem>> {
        val manager = dataManager as CalendarDataManager
        // Index 0 is the first year and index 1 the last. The range includes both, so min 1 and
        // max 3 give keys 1, 2 and 3; a max below the min gives an empty map.
        val (minYear, maxYear) = (viewModel as AdsConsentViewModel).minMaxYear.let { it[0] to it[1] }
        return (minYear..maxYear).associateWith { year -> getEvents(manager, manager.getRegion(), year) }
    }
}
