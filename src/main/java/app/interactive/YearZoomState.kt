package app.interactive

import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.model.Region

/** The pager's year view: its year, the region whose holidays it shows, and its zoom. */
data class YearZoomState(val year: Int, val region: Region?, val zoom: ArrangeState)

/** The year view's state before the first year arrives: no year, normal size. */
object ZoomStateDefaults

/** The selected year, the region and the zoom of the moment as the year view's state. */
class ZoomStateLoader(private val dataManager: CalendarDataManager, private val viewModel: Any?, continuation: Any?) :
    suspend (Any?, Any?, Any?) -> YearZoomState {
    /**
     * Each argument is cast. A null or non-Int year throws, as does a null zoom, while region may
     * be null.
     */
    override suspend fun invoke(year: Any?, region: Any?, zoom: Any?) =
        YearZoomState(year as Int, region as Region?, zoom as ArrangeState)
}
