package app.calendar

import com.velrobex.yunocalendar.model.Region
import holiday.ALL_REGIONS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The region whose regional holidays the calendar shows, kept in the calendar settings ("All" for every region). */
class RegionSelection(private val dataManager: AccountApi) {
    /**
     * Read anew on each use. The manager must be a CalendarDataManager, or the cast throws
     * ClassCastException.
     */
    private val controller get() = (dataManager as CalendarDataManager).settingsController

    /** Keeps [region] as the one whose holidays are shown. */
    suspend fun setRegionState(region: Region) = controller.setCalendarFilterFestivalRegion(region.regionKey)

    /** The ids of the chosen regions: none when every region's holidays are shown. */
    fun regionIdsFlow(): Flow<List<String>> =
        controller.wrapSettingsFlow.map { listOf(it.calendarFilterFestivalRegion).filter { id -> id != ALL_REGIONS } }
}
