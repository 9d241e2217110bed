package common

import com.velrobex.yunocalendar.model.Region

/** The regions of the country whose calendar data is loaded; empty for a country without regions. */
object RegionUtils {
    /**
     * Volatile, so a list set on one thread is seen by readers on others. The list is held as
     * given.
     */
    @Volatile private var regions: List<Region> = emptyList()

    @JvmStatic
    fun getRegions(): List<Region> = regions

    @JvmStatic
    fun setRegions(regions: List<Region>) {
        this.regions = regions
    }
}
