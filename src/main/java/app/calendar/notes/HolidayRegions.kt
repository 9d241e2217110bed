package app.calendar.notes

import android.content.Context
import app.calendar.settings.CalendarSettingsState
import com.velrobex.yunocalendar.model.Region
import common.RegionUtils
import holiday.ALL_REGIONS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The regions chosen in the calendar settings: none while every region's holidays are shown. */
fun Flow<CalendarSettingsState?>.transformToRegions(): Flow<List<Region>> = map { settings ->
    val key = settings?.calendarFilterFestivalRegion
    // Null settings or ALL_REGIONS give an empty list. A key that matches no region gives an empty
    // list too, the same as all regions.
    if (key == null || key == ALL_REGIONS) emptyList() else RegionUtils.getRegions().filter { it.regionKey == key }
}

/** The names of the regions whose holidays the calendar data holds. */
object HolidayNameCatalog {
    /** The name of the region [regionId]; the id itself when the calendar data has no such region. */
    fun nameFor(regionId: String, context: Context): String =
        RegionUtils.getRegions().firstOrNull { it.id == regionId }?.getName(context) ?: regionId
}
