/*
 * Checks two pickers. The solar terms list opens the main screen at a term's date, and the region
 * picker goes from regions to zones to a stored, full-screen image. Each step reads the intent the
 * previous activity started with nextScreen. It then builds the next activity from that intent
 * with Robolectric, so the screens are checked one after another without a real back stack.
 */
package app.picker

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.velrobex.yunocalendar.activity.FullScreenImageActivity
import com.velrobex.yunocalendar.model.GalleryItem
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionAdditionalInfo
import com.velrobex.yunocalendar.model.regionadditionalinfo.RegionInfo
import com.velrobex.yunocalendar.model.regionadditionalinfo.ZoneInfo
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import com.velrobex.yunocalendar.revamp.ui.regionadditionalinfo.regionpicker.RegionAdditionalInfoRegionPickerActivity
import com.velrobex.yunocalendar.revamp.ui.solarterm.SolarTermsActivity
import java.util.Calendar
import lunar.SolarTermTable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.idle
import start.nextScreen
import start.scene
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class SolarTermsAndRegionInfoTest {
    /** A tapped solar term opens the main screen at its date, which shows that day's details. */
    @Test fun aSolarTermOpensTheMainScreenAtItsDate() {
        // The list opens on the current year when no year extra is given, so the expected date
        // uses this year.
        val year = Calendar.getInstance()[Calendar.YEAR]
        val activity = Robolectric.buildActivity(SolarTermsActivity::class.java).setup().get()
        activity.scene.tap("Start of Spring")
        val opened = activity.nextScreen()
        assertEquals(Main2Activity::class.java.name, opened.component?.className)
        // The table's date for term index 2 must match the cell the tapped row sends.
        val term = SolarTermTable.termDate(year, 2)
        // Calendar.MONTH counts from 0, hence the +1. A term on 4 February 2025 gives "20250204".
        val cell = String.format("%04d%02d%02d", year, term[Calendar.MONTH] + 1, term[Calendar.DAY_OF_MONTH])
        assertEquals(cell, opened.getStringExtra("VIEW_CALENDAR_CELL"))

        // Starting Main2Activity with the very intent the list sent checks that VIEW_CALENDAR_CELL
        // is honoured on arrival.
        val main = Robolectric.buildActivity(Main2Activity::class.java, opened).setup().get()
        main.scene.idle()
        // The day's details: its month and its shortcuts.
        val month = java.text.SimpleDateFormat("MMMM yyyy", java.util.Locale.ENGLISH).format(term.time)
        val texts = main.scene.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf(month, "Add event")))
    }

    /** A term of a year past the calendar's years opens nothing. */
    @Test fun aSolarTermOfAYearPastTheCalendarsOpensNothing() {
        // 2101 is sent as the list's year, so a row tap there must start no activity.
        val intent = Intent(RuntimeEnvironment.getApplication(), SolarTermsActivity::class.java).putExtra(SolarTermsActivity.EXTRA_YEAR, 2101)
        val activity = Robolectric.buildActivity(SolarTermsActivity::class.java, intent).setup().get()
        activity.scene.tap("Minor Cold")
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A region's tap lists its zones; a zone's tap keeps its image as this year's, shows it and closes the picker. */
    @Test fun aPickedZoneIsKeptAndShown() {
        val app = RuntimeEnvironment.getApplication()
        // Bavaria is at index 1 and has two zones, so both the region index and the zone index
        // checked below are 1.
        val info = RegionAdditionalInfo(listOf(
            RegionInfo("Berlin", listOf(ZoneInfo("Mitte", "https://example.invalid/mitte.png"))),
            RegionInfo("Bavaria", listOf(ZoneInfo("Alps", "https://example.invalid/alps.png"), ZoneInfo("Franconia", "https://example.invalid/franconia.png"))),
        ))
        // The region info reaches the picker as Gson JSON in EXTRA_INFO.
        val regions = Robolectric.buildActivity(RegionAdditionalInfoRegionPickerActivity::class.java,
            Intent(app, RegionAdditionalInfoRegionPickerActivity::class.java).putExtra(RegionAdditionalInfoRegionPickerActivity.EXTRA_INFO, Gson().toJson(info)))
            .setup().get()
        assertTrue(regions.scene.visibleTexts().containsAll(listOf("Berlin", "Bavaria")))
        regions.scene.tap("Bavaria")
        val zonesIntent = regions.nextScreen()
        // The zones screen is the same activity again, told the tapped region's position through
        // EXTRA_REGION.
        assertEquals(1, zonesIntent.getIntExtra(RegionAdditionalInfoRegionPickerActivity.EXTRA_REGION, -1))

        val zones = Robolectric.buildActivity(RegionAdditionalInfoRegionPickerActivity::class.java, zonesIntent).setup().get()
        assertTrue(zones.scene.visibleTexts().toString(), zones.scene.visibleTexts().containsAll(listOf("Alps", "Franconia")))
        zones.scene.tap("Franconia")
        // The key carries the current year, so a zone picked in another year is stored under a
        // different key.
        val key = "PREFERRED_REGION_ADDITIONAL_INFO_IMAGE_URL_" + Calendar.getInstance()[Calendar.YEAR]
        val kept = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getString(key, null)
        // The stored string is Gson JSON for the picked zone's name and image.
        assertEquals(GalleryItem("Franconia", "https://example.invalid/franconia.png"), Gson().fromJson(kept, GalleryItem::class.java))
        val shown = zones.nextScreen()
        assertEquals(FullScreenImageActivity::class.java.name, shown.component?.className)
        // Franconia is the second of Bavaria's zones, so the full-screen image opens at index 1.
        assertEquals(1, shown.getIntExtra(FullScreenImageActivity.EXTRA_INDEX, -1))
        assertTrue(zones.isFinishing)
    }
}
