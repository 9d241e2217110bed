/*
 * Drives the main screen through the app's test runner. Each test starts the app, reads the texts
 * the Compose scene shows and taps elements by their text. The tests cover the month title, the
 * tabs, the drawer, going back and a language switch. Expected titles come from monthTitle and the
 * device clock, so the assertions follow whatever month the tests run in.
 */
package app.ui.main

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import androidx.compose.runtime.snapshots.Snapshot
import app.calendar.CalendarData
import app.calendar.CalendarDataManagerImpl
import com.velrobex.yunocalendar.MyApplication
import kotlinx.coroutines.runBlocking
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import start.AppTestRunner
import start.scene
import start.idle
import start.startApp
import start.tap
import start.idleUntil
import start.visibleTexts
import start.nextScreen

@RunWith(AppTestRunner::class)
class MainScreenTest {
    /**
     * Formats today's date, moved by months, as the full month name and the year. Calendar.add
     * rolls the year over, so months = 1 in December gives January of the next year.
     */
    private fun monthTitle(locale: Locale, months: Int = 0) =
        SimpleDateFormat("MMMM yyyy", locale).format(Calendar.getInstance().apply { add(Calendar.MONTH, months) }.time)

    @Test fun startShowsTheHomeTabWithTheMonthAndTheTabs() {
        val texts = startApp().get().scene.visibleTexts()
        assertTrue(texts.containsAll(listOf(monthTitle(Locale.ENGLISH), "Home", "Years", "Schedules", "Discover")))
    }

    @Test fun theHomeMonthShowsTheHolidaysOfTheDevicesCalendarData() {
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from zero while CalCell takes the month counted from 1, hence the
        // + 1. Day 25 exists in every month, so the cell is valid whenever the test runs.
        val holiday = CalCell(today[Calendar.YEAR], today[Calendar.MONTH] + 1, 25, listOf(FestDay(mapOf("en" to "Test Day"))))
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        // Saved before startApp, so the data is already in place when the first screen is built.
        runBlocking { (dataManager as CalendarDataManagerImpl).saveCalendarData(CalendarData("1", listOf(holiday), emptyList())) }
        val scene = startApp().get().scene
        val texts = scene.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("25", "Test Day", "25 · Test Day")))
        // The years tab lists the year's holidays under their months.
        scene.tap("Years")
        assertTrue(scene.visibleTexts().contains("25 · Test Day"))
    }

    @Test fun tabsAndTheDrawerOpenTheirScreens() {
        val activity = startApp().get()
        val scene = activity.scene
        scene.tap("Years")
        val year = Calendar.getInstance()[Calendar.YEAR].toString()
        assertTrue(scene.visibleTexts().containsAll(listOf(year, "January", "December")))
        scene.tap("Home")
        scene.tap("Next month")
        // The month change is checked only once the scene shows next month's title, not right
        // after the tap.
        scene.idleUntil { monthTitle(Locale.ENGLISH, 1) in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().contains(monthTitle(Locale.ENGLISH, 1)))
        // Before the drawer opens, its entries are not among the visible texts.
        assertFalse(scene.visibleTexts().contains("Refer a friend"))
        scene.tap("Menu")
        assertTrue(scene.visibleTexts().containsAll(listOf("Sign in", "Account", "Refer a friend")))
        // Nobody is signed in: the account entry leads to sign-in.
        scene.tap("Account")
        // nextScreen yields the intent the activity started. The !! makes the test fail at once if
        // that intent names no component.
        assertEquals(LoginActivity::class.java.name, activity.nextScreen().component!!.className)
    }

    @Test fun aTabTappedAfterADrawerScreenShowsTheTab() {
        val scene = startApp().get().scene
        listOf("Menu", "Birthdays", "Years").forEach(scene::tap)
        assertTrue(scene.visibleTexts().contains("December"))
        scene.tap("Home")
        assertTrue(scene.visibleTexts().contains(monthTitle(Locale.ENGLISH)))
    }

    @Test fun schedulesHidesTheBottomBarAndBackReturnsHome() {
        val activity = startApp().get()
        activity.scene.tap("Schedules")
        assertFalse(activity.scene.visibleTexts().contains("Home"))
        // Changed in a snapshot of its own, so the change applies on this thread, as the scene's clicks do.
        Snapshot.withMutableSnapshot { activity.onBackPressed() }
        // Lets the scene settle after the back press, so visibleTexts reads the restored home tab.
        activity.scene.idle()
        assertTrue(activity.scene.visibleTexts().containsAll(listOf(monthTitle(Locale.ENGLISH), "Home", "Schedules")))
    }

    @Test fun aDayOpensItsCalendarRouteAndBackReturns() {
        val scene = startApp().get().scene
        // Every month's grid has a day 15, so the tap finds a cell whatever the current date.
        scene.tap("15")
        assertTrue(scene.visibleTexts().contains("Back"))
        scene.tap("Back")
        assertFalse(scene.visibleTexts().contains("Back"))
        assertTrue(scene.visibleTexts().contains("Home"))
    }

    @Test fun aLanguageChangeRecreatesTheScreenInTheLanguage() {
        val controller = startApp()
        val activity: Main2Activity = controller.get()
        // The cast needs mainViewModel to be a CalendarViewModel at run time. runBlocking waits
        // for the locale change to return before the looper is idled.
        runBlocking { app.calendar.coroutines.ChangeLocale(androidx.core.os.LocaleListCompat.create(Locale.GERMAN), activity.mainViewModel as app.calendar.coroutines.CalendarViewModel) }
        ShadowLooper.idleMainLooper()
        // Read through the controller again after the looper has run, so the texts come from the
        // screen as it is shown in German.
        val texts = controller.get().scene.visibleTexts()
        assertTrue(texts.toString(), texts.contains(monthTitle(Locale.GERMAN)))
    }
}
