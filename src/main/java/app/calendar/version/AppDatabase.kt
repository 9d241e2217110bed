package app.calendar.version

import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's database as the data layer writes it: a calendar year and the regions of a country. */
class AppDatabase(@JvmField val roomDatabase: AppRoomDatabase) {
    @Suppress("UNCHECKED_CAST")
    suspend fun saveCalendarYear(year: CalYear, regionCode: String) =
        withContext(Dispatchers.IO, SaveCalendarYear(year, this, regionCode, null) as suspend CoroutineScope.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    suspend fun saveRegions(regions: List<Region>, countryCode: String) =
        withContext(Dispatchers.IO, SaveRegions(this, countryCode, regions, null) as suspend CoroutineScope.() -> Unit)
}
