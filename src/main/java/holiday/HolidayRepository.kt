package holiday

import app.calendar.CalendarDataManager
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.model.RegionRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The holidays' side of the data manager: the regions whose holidays the calendar data holds. */
class HolidayRepository(dataManager: Any) {
    /**
     * Each repository builds its own DAO over the same manager.
     */
    @JvmField val holidayDao = HolidayDao(dataManager)
}

/** The region table, read for the holidays list. */
class HolidayDao(private val dataManager: Any) {
    /** Every region of the table (of each country), read when collected. */
    fun observeAll(): Flow<List<RegionRoom>> =
        flow { emit((dataManager as CalendarDataManager).database.regionDao().getAllRegions()) }.flowOn(Dispatchers.IO)
}

/** Emits the regions of [region]'s country, of the rows that the table holds. */
class RegionHolidayFilter(private val region: Region, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (FlowCollector<Any?>, Any?) -> Unit {
    /**
     * rows must be a List of RegionRoom, or the cast throws ClassCastException.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, rows: Any?) {
        // A row's countryCode is matched against region.id; regions of other countries are
        // dropped.
        collector.emit((rows as List<*>).map { it as RegionRoom }.filter { it.countryCode == region.id }.map { it.toRegion() })
    }
}

/** The setting's value that keeps the holidays of every region. */
const val ALL_REGIONS = "All"

/** The holidays kept in [regionKey] ([ALL_REGIONS]: all): national ones, and regional ones of that region. */
fun List<FestDay>.inRegion(regionKey: String?): List<FestDay> =
    if (regionKey == null || regionKey == ALL_REGIONS) this
    else filter { day -> day.regionKeys == null || regionKey in day.regionKeys.split(',') }
