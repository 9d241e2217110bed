package app.calendar.version

import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.revamp.data.local.db.room.AppRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's database as the data layer writes it: a calendar year, the regions of a country, a birthday's deletion. */
class AppDatabase(@JvmField val roomDatabase: AppRoomDatabase) {
    /**
     * Each write runs on Dispatchers.IO, so callers may suspend here from the main thread. The
     * cast only restates the block's type.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveCalendarYear(year: CalYear, regionCode: String) =
        withContext(Dispatchers.IO, SaveCalendarYear(year, this, regionCode, null) as suspend CoroutineScope.() -> Unit)

    /** Marks a birthday deleted; it no longer shows. */
    @Suppress("UNCHECKED_CAST")
    suspend fun deleteBirthday(id: Int) =
        withContext(Dispatchers.IO, DeleteBirthdayById(this, id, null) as suspend CoroutineScope.() -> Unit)

    /**
     * The block takes the country code before the list, the reverse of this method's parameter
     * order.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveRegions(regions: List<Region>, countryCode: String) =
        withContext(Dispatchers.IO, SaveRegions(this, countryCode, regions, null) as suspend CoroutineScope.() -> Unit)
}
