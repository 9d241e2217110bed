package longweekend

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
    /** The interactive route with data "long-weekend" shows, through its month page view model, this year's long weekends. */
    @Test fun longWeekendRouteListsTheYearsLongWeekends() = startServer().use {
        val activity = startApp().get()
        activity.scene.idle()
        val year = Calendar.getInstance()[Calendar.YEAR]
        activity.navigator.navController!!.navigate(Screens.calendar.route + "/$year/long-weekend")
        activity.scene.idleUntil { "Loading…" !in activity.scene.visibleTexts() }
        val texts = activity.scene.visibleTexts()
        assertTrue(texts.toString(), "Long weekends $year" in texts)
        // Easter's Friday to Monday, from the holidays of the calendar data.
        assertTrue(texts.toString(), texts.any { it.endsWith(" Apr: Good Friday, Easter Monday") || it.endsWith(" Mar: Good Friday, Easter Monday") })
    }

    /** D4: January's left arrow opens the year's long weekends (the pager's first page), whose right arrow goes back to January. */
    @Test fun januarysLeftArrowOpensTheLongWeekends() = startServer().use {
        val activity = startApp().get()
        val scene = activity.scene
        scene.idle()
        val year = Calendar.getInstance()[Calendar.YEAR]
        activity.navigateToInteractiveCalendar(year, 1)
        scene.idleUntil { "January $year" in scene.visibleTexts() }
        scene.tap("‹ Long weekends")
        scene.idleUntil { "Long weekends $year" in scene.visibleTexts() && "Loading…" !in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), scene.visibleTexts().any { it.endsWith(": Good Friday, Easter Monday") })
        scene.tap("JAN ›")
        scene.idleUntil { "January $year" in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "January $year" in scene.visibleTexts())
    }
}
