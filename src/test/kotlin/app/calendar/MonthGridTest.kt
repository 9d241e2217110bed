/*
 * Tests the month grid three ways. CalendarMonthBuilder turns a month's cells and settings into
 * grid items and week labels. MonthPageLoader loads a month saved to the database, and the
 * CalendarGrid composable renders it. The running home screen shows lunar dates once the setting
 * is switched on. The first two call the data manager directly, and the last drives the app and
 * waits for recomposition.
 */
package app.calendar

import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import calendar.CalendarGrid
import com.velrobex.calendardatamodel.model.CalYear
import com.velrobex.calendardatamodel.model.MonthTitle
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ContentUiState
import kotlinx.coroutines.runBlocking
import month.MonthPageLoader
import month.MonthSelectionState
import org.junit.Assert.assertTrue
import start.visibleTexts
import start.idleUntil
import start.scene
import start.startApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import java.util.Locale

@RunWith(AppTestRunner::class)
class MonthGridTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager

    /** February 2024 from Monday: New Year's day is a holiday and lunar 1, the weeks are numbered. */
    @Test fun aMonthGridShowsHolidaysLunarDatesAndWeekNumbersFromTheFirstDayOfWeek() = runBlocking {
        // A fixed locale, so week numbering and label text do not depend on the machine's default.
        Locale.setDefault(Locale.UK)
        // calendarFirstDayOfWeek 2 is Calendar.MONDAY, which is why the first row runs 2, 3, 4, 5,
        // 6, 7, 1 below.
        val settings = AccountSettings(calendarStyle = 2, calendarFirstDayOfWeek = 2, enableCalendarChineseDateLabel = true)
        val newYear = FestDay(mapOf("en" to "Chinese New Year"), isPublicHoliday = true)
        val days = (1..29).map { CalCell(2024, 2, it, festDays = if (it == 10) listOf(newYear) else null) }
        // The first key falls before the month starts, on the day that opens the grid's first
        // week.
        val keys = dataManager.buildMonthCells(2024, 1, settings.calendarFirstDayOfWeek, true)

        // Only the 10th carries a holiday. The builder must keep it on that cell and add lunar
        // data, because the label setting is on.
        val month = CalendarMonthBuilder(dataManager)(2024, 2, settings, CalMonth(2024, 2, days), emptyMap(), keys)
            .data!!

        val cells = month.calendarCellItemList.map { (it as com.velrobex.calendar2u.data.model.CalendarCellItem).calCell }
        assertEquals(listOf(2, 3, 4, 5, 6, 7, 1), cells.take(7).map { it.dayOfWeek })
        assertEquals("20240129", keys.first())
        // Seven cells for the weekday row plus 35 for five weeks of days.
        assertEquals(7 + 35, cells.size)
        val newYearCell = cells.single { it.month == 2 && it.day == 10 }
        assertEquals(listOf(newYear), newYearCell.festDays)
        assertEquals(1, newYearCell.chineseLunarDate!!.intLunarDayOfMonth)
        // The first label names the month, followed by one week number for each of the five rows
        // of days.
        assertEquals(listOf("FEBRUARY", "W5", "W6", "W7", "W8", "W9"), month.weekNumberLabelList)
    }

    @Test fun theMonthPageFromTheTablesShowsTheMonthsTitleAndHolidayInItsGrid() = runBlocking {
        val newYear = FestDay(mapOf("en" to "Chinese New Year"), isPublicHoliday = true)
        val february = CalMonth(2024, 2, listOf(CalCell(2024, 2, 10, listOf(newYear))), listOf(MonthTitle("en", "February 2024")))
        // Saved under the current region's id, which the loader reads back.
        dataManager.appDatabase.saveCalendarYear(CalYear(2024, listOf(february)), dataManager.getRegion().id)

        val page = MonthPageLoader(dataManager).load(MonthSelectionState(2024, 2)) as ContentUiState.Month
        val settings = page.settings
        val scene = ImageComposeScene(700, 900)
        scene.setContent {
            CompositionLocalProvider(LocalContext provides app) {
                // Only the loader's fields vary here. The rest are fixed flags, fixed strings and
                // an empty click handler.
                CalendarGrid(false, settings.days, { _, _ -> }, settings.calMonth, settings.events, false, true,
                    false, false, false, false, false, settings.todayKey, "germany", "general", false, false, false, null)
            }
        }
        // The texts are read before the scene is closed.
        val texts = scene.visibleTexts().also { scene.close() }

        assertEquals("February 2024", page.monthTitle.months.first)
        assertEquals(35, settings.days.size)
        assertTrue(texts.containsAll(listOf("10", "Chinese New Year")))
    }

    /** The home month shows no lunar dates until the calendar settings' Chinese date label is on, then the lunar days and the lunar month on its first day. */
    @Test fun theLunarLabelShowsWhenSwitchedOn() {
        val scene = startApp().get().scene
        val today = java.util.Calendar.getInstance()
        val lunarToday = lunar.LunarCalculator.toLunarDate(today)
        // Before the setting is on, no text ends with the lunar month suffix.
        assertTrue(scene.visibleTexts().none { it.endsWith("\u6708") })

        runBlocking { dataManager.settingsController.setChineseDateLabelEnabled(true) }
        scene.idleUntil { scene.visibleTexts().any { it.endsWith("\u6708") } }
        val texts = scene.visibleTexts()
        assertTrue(texts.toString(), texts.any { it.endsWith("\u6708") })
        // On the first lunar day the cell shows the lunar month instead of the day number, so the
        // digit check is skipped then.
        if (lunarToday[2] != 1) assertTrue(texts.toString(), lunarToday[2].toString() in texts)
    }
}
