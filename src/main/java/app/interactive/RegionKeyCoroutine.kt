/*
 * Resolves the region key for a list of regions and returns it paired with the unchanged list.
 * With exactly one region, that region's key is used; an empty or longer list falls back to
 * looking up the given id.
 */
package app.interactive

import kotlin.Pair as AccountEventsPair
import app.logging.AdsLogger
import com.velrobex.yunocalendar.model.Region

class RegionKeyCoroutine {

    fun invoke(
       regionsToShow: List<Region>,
       intValue: Int,) : AccountEventsPair<List<Region>, String?> {
        val mRegionsToShow = regionsToShow
        val mValue = intValue

        val region = if (regionsToShow.isNotEmpty() && regionsToShow.size == 1) {
            // If the list has only ONE region, use it
            AdsLogger.log("regionsToShow.first().regionKey: ${regionsToShow.first().regionKey}")
            regionsToShow.first().regionKey
        } else {
            // Otherwise look the region up by its id
            AdsLogger.log("Region.regionIdToRegion(regionId)?.regionKey: ${Region.regionIdToRegion(intValue)?.regionKey}")
            // An id with no matching region yields a null key.
            Region.regionIdToRegion(mValue)?.regionKey
        }

        return AccountEventsPair(mRegionsToShow, region)
    }
}
