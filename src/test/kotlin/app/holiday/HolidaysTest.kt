package app.holiday

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import app.calendar.CalendarData
import app.calendar.CalendarDataManagerImpl
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.model.Region
import com.velrobex.yunocalendar.MyApplication
import java.util.Calendar
import java.util.GregorianCalendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap
import start.visibleTexts
import start.idle
import start.idleUntil
import start.startServer

@RunWith(AppTestRunner::class)
class HolidaysTest {
    /**
     * Clicks the item of the latest list dialog whose text equals item; indexOfFirst gives -1 when
     * none matches.
     */
    private fun pick(item: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(shadowOf(dialog).items.indexOfFirst { it.toString() == item })
    }

    /** The screen's texts once they hold [text] (and [also] holds): the list is read in the background. */
    private fun android.app.Activity.texts(text: String, also: (List<String>) -> Boolean = { true }): List<String> {
        // Waits until text is on screen and also holds, then reads the texts again.
        scene.idleUntil { scene.visibleTexts().let { text in it && also(it) } }
        return scene.visibleTexts()
    }

    /** From the drawer, the holidays of a year by month, and of one month. */
    @Test fun theHolidaysListShowsAYearsHolidaysByMonth() {
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("Holidays")
        activity.scene.tap("2027")
        // Also waits for "March", so the month headers have loaded before their order is checked.
        val year = activity.texts("Good Friday") { "March" in it }
        assertTrue(year.toString(), year.containsAll(listOf("January", "New Year's Day", "March", "Good Friday", "December", "Boxing Day")))
        // Each month's header comes before its holidays.
        assertTrue(year.indexOf("January") < year.indexOf("New Year's Day") && year.indexOf("New Year's Day") < year.indexOf("March"))

        activity.scene.tap("All months")
        pick("March")
        // Waits until January is gone, because the whole year's list still shows Good Friday.
        val march = activity.texts("Good Friday") { !it.contains("January") }
        assertTrue(march.containsAll(listOf("March", "Good Friday", "Easter Monday")))
        assertFalse(march.contains("New Year's Day"))
    }

    /** A region picked on the list keeps that region's holidays, there and in the calendar's months. */
    @Test fun choosingARegionChangesTheHolidaysShown() {
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManagerImpl
        // Three days: one for all regions, one only for Bavaria (BY) and one only for Berlin (BE).
        val days = listOf(CalCell(2027, 1, 1, listOf(FestDay(mapOf("en" to "New Year's Day")))),
            CalCell(2027, 1, 6, listOf(FestDay(mapOf("en" to "Epiphany"), regionKeys = "BY"))),
            CalCell(2027, 3, 8, listOf(FestDay(mapOf("en" to "Women's Day"), regionKeys = "BE"))))
        runBlocking { dataManager.saveCalendarData(CalendarData("1", days, listOf(Region("BY", "Bavaria"), Region("BE", "Berlin")))) }
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("Holidays")
        // With no region chosen, all three holidays show.
        assertTrue(activity.texts("Epiphany").containsAll(listOf("2027", "Women's Day")))

        activity.scene.tap("All regions")
        pick("Bavaria")
        // Waits until Women's Day is gone, because the list updates in the background after the
        // pick.
        val texts = activity.texts("Bavaria") { !it.contains("Women's Day") }
        assertTrue(texts.containsAll(listOf("Epiphany", "New Year's Day")))
        assertFalse(texts.contains("Women's Day"))
        // The stored month is filtered too: March 2027 held only Berlin's Women's Day, so with
        // Bavaria chosen nothing is left.
        val march = runBlocking { dataManager.getCalMonth(2027, 3) }!!
        assertEquals(emptyList<Any>(), march.calCells!!.flatMap { it.festDays.orEmpty() })
    }

    /** With Berlin chosen, a day's page counts Bavaria's holiday among other regions' instead of listing it, and the Years tab leaves it out. */
    @Test fun aChosenRegionsDayPageAndYearsTabLeaveOutAnotherRegionsHoliday() {
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManagerImpl
        val today = Calendar.getInstance()
        val festDays = listOf(FestDay(mapOf("en" to "Epiphany"), regionKeys = "BY"), FestDay(mapOf("en" to "Women's Day"), regionKeys = "BE"))
        runBlocking {
            // Both holidays fall on the 14th of the current month; month + 1 because Calendar
            // months start at 0.
            dataManager.saveCalendarData(CalendarData("1", listOf(CalCell(today[Calendar.YEAR], today[Calendar.MONTH] + 1, 14, festDays)), listOf(Region("BY", "Bavaria"), Region("BE", "Berlin"))))
            // Berlin is chosen before the app starts, so the first screen already uses it.
            dataManager.settingsController.setCalendarFilterFestivalRegion("BE")
        }
        val scene = startApp().get().scene
        scene.tap("14")
        // Bavaria's Epiphany is counted here, not listed.
        scene.idleUntil { "Holidays of other regions (1)" in scene.visibleTexts() }
        // The day's holidays, then the month's under them.
        assertEquals(listOf("Women's Day (Berlin)", "Women's Day"), scene.visibleTexts().filter { it.contains("Epiphany") || it.contains("Women's Day") })
        scene.tap("Back")
        scene.tap("Years")
        // The Years tab lists the day with Berlin's holiday only.
        assertEquals(listOf("14 · Women's Day"), scene.visibleTexts().filter { it.contains("Epiphany") || it.contains("Women's Day") })
    }

    /** Started with newer calendar data on the server, the app takes it, and the region dialog lists its regions. */
    @Test fun aFirstStartWithNewerDataOnTheServerListsItsRegions() = startServer().use {
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("Holidays")
        activity.scene.tap("All regions")
        // The region dialog's items, after the app took the server's data.
        val items = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).items.map { it.toString() }
        assertTrue(items.toString(), items.containsAll(listOf("Bavaria", "Berlin")))
    }

    /** EventDispatcher 0-1 (ComposeLambda's holiday case): a year's tab, then the tab's arrow to the year before. */
    @Test fun aYearsTabShowsThatYearsHolidays() {
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("Holidays")
        activity.scene.tap("2027")
        // Waits for 2027's list, where March comes before Good Friday.
        activity.texts("Good Friday") { it.indexOf("March") in 0 until it.indexOf("Good Friday") }
        // ‹ moves to the year before, where Good Friday falls in April.
        activity.scene.tap("‹")
        // Waits until March no longer precedes Good Friday, so the earlier year is the one on
        // screen.
        val year = activity.texts("Good Friday") { "March" !in it.subList(0, it.indexOf("Good Friday")) }
        assertTrue(year.toString(), year.indexOf("April") in 0 until year.indexOf("Good Friday"))
    }

    /** EventDispatcher 2 (SwitchLambda 7): a holiday tapped asks first; OK opens the calendar app's all-day event of its day with its name, Cancel nothing. */
    @Test fun aHolidayTappedIsAddedToTheCalendarAfterItsConfirm() {
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("Holidays")
        activity.scene.tap("2027")
        activity.texts("Good Friday")
        // Clears the screens already started, so only the ones from the taps below are counted.
        activity.nextScreens()
        activity.scene.tap("Good Friday")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancel starts no screen.
        assertEquals(emptyList<Intent>(), activity.nextScreens())
        activity.scene.tap("Good Friday")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Add Good Friday to your calendar?", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val insert = activity.nextScreens().single()
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, insert.action to insert.data)
        assertEquals("Good Friday", insert.getStringExtra(CalendarContract.Events.TITLE))
        // The begin time is local midnight of 26 March 2027, that year's Good Friday.
        assertEquals(GregorianCalendar(2027, Calendar.MARCH, 26).timeInMillis, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertTrue(insert.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false))
    }

    /** EventDispatcher's default case (TaggedLambda 14): the day page's holiday tapped, then OK, opens the calendar app's event of that day. */
    @Test fun aDayPagesHolidayIsAddedToTheCalendarAfterItsConfirm() {
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManagerImpl
        val (year, month) = Calendar.getInstance().let { it[Calendar.YEAR] to it[Calendar.MONTH] + 1 }
        // The data holds a day's holidays without their date, as the cell gives it.
        val epiphany = FestDay(mapOf("en" to "Epiphany"))
        runBlocking { dataManager.saveCalendarData(CalendarData("1", listOf(CalCell(year, month, 14, listOf(epiphany))), emptyList())) }
        val activity = startApp().get()
        activity.scene.tap("14")
        activity.texts("Epiphany")
        // Clears the screens already started, so only the insert from the tap below is counted.
        activity.nextScreens()
        activity.scene.tap("Epiphany")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val insert = activity.nextScreens().single()
        assertEquals("Epiphany" to GregorianCalendar(year, month - 1, 14).timeInMillis,
            insert.getStringExtra(CalendarContract.Events.TITLE) to insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
    }

    /** The screens started since the last call, past the calendar permission requests. */
    private fun android.app.Activity.nextScreens(): List<Intent> = scene.idle().let { generateSequence { shadowOf(this).nextStartedActivity } }
        .filter { it.action != android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS }.toList()
}
