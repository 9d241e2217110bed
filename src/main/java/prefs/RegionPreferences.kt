package prefs

import com.velrobex.yunocalendar.model.Region
import java.util.Locale

/** The country whose calendar data is loaded (the data manager sets it when it loads the data); the device's until then. */
object RegionPreferences {
    /**
     * Volatile, so a region set on the loading thread is seen on every other thread.
     */
    @Volatile private var selected: Region? = null

    /**
     * Not cached: until a region is set, each call reads the current default locale again.
     */
    @JvmStatic
    fun getSelectedRegion(): Region =
        selected ?: Locale.getDefault().country.let { Region(it, Locale("", it).displayCountry) }

    @JvmStatic
    fun setSelectedRegion(region: Region) {
        selected = region
    }
}
