/*
 * Drives the started app through a tapped day's details, using data written straight into the data
 * manager. The tests cover holidays and notes, the confirm before notes are deleted, the almanac
 * and flight-search shortcuts, and the warning about holidays the region filter hides. Compose
 * scenes are read with visibleTexts and driven with tap, idle and idleUntil. Activities the app
 * starts are taken with nextScreen and built by hand with Robolectric, and results are handed back
 * with receiveResult. type writes into a text field through its semantics.
 */
package app.interactive

import app.calendar.CalendarData
import app.calendar.CalendarDataManagerImpl
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.model.Region
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.calendar.AccountApi
import com.velrobex.yunocalendar.revamp.ui.airportsearch.AirportSearchActivity
import com.velrobex.yunocalendar.revamp.ui.almanac.AlmanacActivity
import com.velrobex.yunocalendar.revamp.ui.flightsearch.FlightSearchActivity
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.idle
import start.idleUntil
import start.nextScreen
import start.scene
import start.startServer
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class DayDetailsTest {
    /** A tapped day shows its holidays (a regional one with its region) and its notes. */
    @Test fun aDaysDetailsShowItsHolidaysAndNotes() {
        val today = Calendar.getInstance()
        // Only the day of the month is set, so the day stays in the current month and year with
        // today's time of day. The notes therefore land on the same day 14 whose cell is tapped
        // below.
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 14) }
        // Only the second holiday has a region key. It matches the Bavaria region saved with the
        // data, so the details show it with "(Bavaria)" after its name.
        val festDays = listOf(FestDay(mapOf("en" to "Test Day")), FestDay(mapOf("en" to "Local Day"), regionKeys = "BY"))
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        // CalCell takes a 1-based month, hence MONTH + 1 from Calendar's 0-based month.
        runBlocking {
            (dataManager as CalendarDataManagerImpl).saveCalendarData(
                CalendarData("1", listOf(CalCell(today[Calendar.YEAR], today[Calendar.MONTH] + 1, 14, festDays)), listOf(Region("BY", "Bavaria"))))
            // The sub-notes are joined by " | " and should show as separate bulleted lines.
            dataManager.saveNotes(day, "Buy cake | Call Ann", false)
        }
        val scene = startApp().get().scene
        // The tap goes to the cell text "14" of the month shown at start.
        scene.tap("14")
        val texts = scene.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Test Day", "Local Day (Bavaria)", "• Buy cake", "• Call Ann")))
    }

    /** EventDispatcher 26: the day's Delete notes asks first, and only the confirm's OK deletes them. */
    @Test fun aDaysNotesAreDeletedAfterTheConfirm() {
        // clear() sets midnight on a fixed day, the same day that onCalendarCellClicked(2024, 2,
        // 10) opens below with its 1-based month.
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.FEBRUARY, 10) }
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as AccountApi
        runBlocking { dataManager.saveNotes(day, "Buy cake | Call Ann", false) }
        val activity = startApp().get()
        activity.scene.idle()
        // The day is opened by calling the activity's handler with the year, the 1-based month and
        // the day, not by tapping a cell of the month on screen.
        activity.onCalendarCellClicked(2024, 2, 10)
        activity.scene.idle()
        activity.scene.tap("Delete notes")
        // Delete notes only asks for confirmation, so the notes are still stored until OK is
        // tapped.
        assertEquals("Buy cake | Call Ann", runBlocking { dataManager.getNotes(day) }.notes)
        activity.scene.tap("OK")
        // The delete finishes in the background, so the test idles until storage holds no notes.
        activity.scene.idleUntil { runBlocking { dataManager.getNotes(day) }.notes.isNullOrBlank() }
        assertTrue(runBlocking { dataManager.getNotes(day) }.notes.isNullOrBlank())
    }

    /**
     * Builds the yyyyMMdd key of a day in the current month. For example, day 17 in a March gives
     * a key ending in "0317".
     */
    private fun dayKey(day: Int) = Calendar.getInstance().let { String.format("%04d%02d%02d", it[Calendar.YEAR], it[Calendar.MONTH] + 1, day) }

    /** Types [text] into the screen's text field. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun ImageComposeScene.type(text: String) {
        // Walks each semantics owner's unmerged tree level by level. Each step takes the children
        // of the previous level, the walk stops at an empty level, and flatten joins all levels
        // into one list.
        val nodes = semanticsOwners.flatMap { generateSequence(listOf(it.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
        // Sets the text by calling the SetText action of the first node that has editable text.
        // first throws if there is no such node.
        nodes.first { it.config.getOrNull(SemanticsProperties.EditableText) != null }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // idle lets the scene recompose with the new text before the caller taps anything.
        idle()
    }

    /** The day's Almanac opens the almanac of that day (the lunar new year of 2024, whose entries the bundled almanac tables hold). */
    @Test fun theAlmanacShortcutOpensTheDaysRecord() {
        val activity = startApp().get()
        activity.scene.idle()
        activity.onCalendarCellClicked(2024, 2, 10)
        activity.scene.idle()
        activity.scene.tap("Almanac")
        val intent = activity.nextScreen()
        // The intent carries the day under "date" as a yyyyMMdd string.
        assertEquals(AlmanacActivity::class.java.name to "20240210", intent.component!!.className to intent.getStringExtra("date"))
        // The almanac activity is built by hand from the recorded intent, because starting an
        // activity is only recorded here, not performed.
        val texts = Robolectric.buildActivity(AlmanacActivity::class.java, intent).setup().get().scene.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Almanac", "Lunar month 1, day 1", "Suitable: 祭祀, 祈福, 嫁娶")))
    }

    /**
     * The day's Find flights opens the flight search of that day; its From field searches the airports (a search
     * that finds none offers Retry), and the airport picked is shown and kept as the last outbound one.
     */
    @Test fun theFlightSearchShortcutKeepsThePickedAirport() = startServer().use {
        val activity = startApp().get()
        // Day 17 of the current month is tapped, so the expected key comes from dayKey(17).
        activity.scene.tap("17")
        activity.scene.tap("Find flights")
        val intent = activity.nextScreen()
        assertEquals(FlightSearchActivity::class.java.name to dayKey(17), intent.component!!.className to intent.getStringExtra("DEPARTURE_DATE_KEY"))
        assertTrue(intent.getBooleanExtra("IS_FROM_INTERACTIVE_CALENDAR_SCREEN", false))
        val flights = Robolectric.buildActivity(FlightSearchActivity::class.java, intent).setup().get()
        flights.scene.tap("From: Choose an airport")
        // forResult = true takes the intent started for a result. receiveResult needs that intent
        // below to route the picked airport back.
        val pick = flights.nextScreen(forResult = true)
        val search = Robolectric.buildActivity(AirportSearchActivity::class.java, pick).setup().get()
        // This first search ends in the empty result state before the real search is run.
        search.scene.type("Atlantis")
        search.scene.tap("Search")
        search.scene.idleUntil { "No airports found" in search.scene.visibleTexts() }
        search.scene.type("munich")
        search.scene.tap("Search")
        search.scene.idleUntil { "MUC  Munich Airport, Munich" in search.scene.visibleTexts() }
        search.scene.tap("MUC  Munich Airport, Munich")
        // Picking an airport finishes the search screen with a result.
        assertTrue(search.isFinishing)
        // The activities are built by hand, so the search's result code and intent are passed to
        // the flight screen here.
        shadowOf(flights).receiveResult(pick, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        flights.scene.idleUntil { "From: MUC Munich" in flights.scene.visibleTexts() }
        assertTrue(flights.scene.visibleTexts().toString(), flights.scene.visibleTexts().containsAll(listOf("From: MUC Munich", "To: Choose an airport")))
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        // The last airport is saved in the background, so the test waits until the stored first
        // airport is MUC.
        flights.scene.idleUntil { runBlocking { AccountApi.lastSelectedAirports(dataManager as AccountApi) }.first?.code == "MUC" }
        // The first item of the pair is the picked From airport. The second stays null, because
        // only From was picked.
        assertEquals(listOf("MUC", null), runBlocking { AccountApi.lastSelectedAirports(dataManager as AccountApi) }.toList().map { (it as? com.velrobex.yunocalendar.revamp.data.remote.model.Airport)?.code })
    }

    /** A day whose other regions' holidays the region filter hides says so; a tap explains which and where they are kept. */
    @Test fun aHiddenRegionsHolidayGivesTheWarning() {
        val today = Calendar.getInstance()
        val festDays = listOf(FestDay(mapOf("en" to "Test Day")), FestDay(mapOf("en" to "Local Day"), regionKeys = "BY"))
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManagerImpl
        runBlocking {
            // Only the Bavaria holiday has a region key, and the filter is set to Berlin. That
            // holiday is therefore hidden and counted as one holiday of another region.
            dataManager.saveCalendarData(CalendarData("1", listOf(CalCell(today[Calendar.YEAR], today[Calendar.MONTH] + 1, 14, festDays)),
                listOf(Region("BY", "Bavaria"), Region("BE", "Berlin"))))
            dataManager.settingsController.setCalendarFilterFestivalRegion("BE")
        }
        val scene = startApp().get().scene
        scene.tap("14")
        scene.idleUntil { "Holidays of other regions (1)" in scene.visibleTexts() }
        scene.tap("Holidays of other regions (1)")
        // The dialog opens asynchronously, so the test waits until one exists.
        scene.idleUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Heads up", dialog.title)
        // The message lists each hidden holiday with its region, then the regions not shown, then
        // the region shown.
        assertEquals("Heads up:\n• Local Day\n  Bavaria\n\nRegions not shown:\n• Bavaria\n\nRegion shown:\n• Berlin", dialog.message)
    }
}
