package longweekend

import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.time.LocalDate
import java.util.Calendar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import screens.Screens
import start.AppTestRunner
import start.idle
import start.scene
import start.startApp
import start.startServer
import start.visibleTexts
import start.idleUntil
import start.tap

@RunWith(AppTestRunner::class)
class LongWeekendPageTest {
    /** The server's data files with the calendar data's days moved by whole weeks (weekdays kept) so that the fixture's 2026 (Easter: 3–6 April) falls on this year. */
    private fun dataAsOfThisYear(): File = Files.createTempDirectory("server").toFile().also { dir ->
        File("stubs/server").copyRecursively(dir)
        // Whole weeks keep weekdays; 365.2425 is the average year in days. For 2027, 365.2425 / 7
        // rounds to 52 weeks (364 days), so Friday 3 April 2026 becomes Friday 2 April 2027. Years
        // before 2026 give a negative count.
        val weeks = Math.round((Calendar.getInstance()[Calendar.YEAR] - 2026) * 365.2425 / 7)
        val file = File(dir, "calendar_data.json")
        val data = JsonParser.parseString(file.readText()).asJsonObject
        for (cell in data.getAsJsonArray("cells").map { it.asJsonObject }) {
            val day = LocalDate.of(cell["year"].asInt, cell["month"].asInt, cell["day"].asInt).plusWeeks(weeks)
            // plusWeeks carries over month and year ends, so all three fields are written back.
            cell.addProperty("year", day.year); cell.addProperty("month", day.monthValue); cell.addProperty("day", day.dayOfMonth)
        }
        // Only calendar_data.json is rewritten; the other copied files stay as they are in
        // stubs/server.
        file.writeText(data.toString())
    }

    /** The interactive route with data "long-weekend" shows, through its month page view model, this year's long weekends. */
    @Test fun longWeekendRouteListsTheYearsLongWeekends() = startServer(dataAsOfThisYear()).use {
        val activity = startApp().get()
        activity.scene.idle()
        val year = Calendar.getInstance()[Calendar.YEAR]
        activity.navigator.navController!!.navigate(Screens.calendar.route + "/$year/long-weekend")
        // idleUntil returns quietly once its rounds run out, so the assertion below is what
        // reports a page that never loaded.
        activity.scene.idleUntil { "Loading…" !in activity.scene.visibleTexts() }
        val texts = activity.scene.visibleTexts()
        assertTrue(texts.toString(), "Long weekends $year" in texts)
        // Easter's Friday to Monday, from the holidays of the calendar data.
        assertTrue(texts.toString(), texts.any { it.endsWith(" Apr: Good Friday, Easter Monday") || it.endsWith(" Mar: Good Friday, Easter Monday") })
    }

    /** January's left arrow opens the year's long weekends (the pager's first page), whose right arrow goes back to January. */
    @Test fun januarysLeftArrowOpensTheLongWeekends() = startServer(dataAsOfThisYear()).use {
        val activity = startApp().get()
        val scene = activity.scene
        scene.idle()
        val year = Calendar.getInstance()[Calendar.YEAR]
        activity.navigateToInteractiveCalendar(year, 1)
        scene.idleUntil { "January $year" in scene.visibleTexts() }
        // On January, the pager's left arrow is the long weekends page.
        scene.tap("‹ Long weekends")
        scene.idleUntil { "Long weekends $year" in scene.visibleTexts() && "Loading…" !in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), scene.visibleTexts().any { it.endsWith(": Good Friday, Easter Monday") })
        scene.tap("JAN ›")
        scene.idleUntil { "January $year" in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "January $year" in scene.visibleTexts())
    }
}
