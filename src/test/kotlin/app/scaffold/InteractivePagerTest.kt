/*
 * Drives the interactive calendar's pager on a signed-in account. It opens March 2026, pages to
 * April with the arrow, and opens the month picker dialog. It sets the picker to June 2027 and
 * checks that the pager shows that month. idleUntil waits for each month's title to show before
 * the assertion.
 */
package app.scaffold

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.AppTestRunner
import start.idle
import start.idleUntil
import start.scene
import start.startApp
import start.startServer
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class InteractivePagerTest {
    /**
     * The pager opens at a month, its arrow pages to the next month, the icon's picker opens at it in the app's language
     * (signed in as someone whose name is also a language tag), and the picked month opens.
     */
    @Test fun pagerPagesAndPicksMonths() {
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        // The server is only needed for register and login. use closes it before the app starts.
        startServer().use { runBlocking { dataManager.register("Ja", "ja@example.com", "secret1", null); dataManager.login("ja@example.com", "secret1") } }
        val activity = startApp().get()
        val scene = activity.scene
        scene.idle()
        activity.navigateToInteractiveCalendar(2026, 3)
        scene.idle()
        // Paging can take more than one idle pass, so the test waits until the title shows.
        scene.idleUntil { "March 2026" in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "March 2026" in scene.visibleTexts())
        scene.tap("APR ›")
        scene.idleUntil { "April 2026" in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "April 2026" in scene.visibleTexts())
        scene.tap("Pick a month")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's number pickers are found in layout order, and the first two are taken as
        // month and year.
        val (month, year) = pickers(dialog.window!!.decorView)
        // The month picker counts from 1, so April is 4.
        assertEquals(listOf(4, 2026), listOf(month.value, year.value))
        // The month names come out in English.
        assertEquals(listOf("January", "February"), month.displayedValues.take(2))
        month.value = 6
        year.value = 2027
        // Pressing OK opens the picked month.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scene.idle()
        scene.idleUntil { "June 2027" in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "June 2027" in scene.visibleTexts())
    }

    /**
     * Searches the view tree depth first. A NumberPicker is checked before ViewGroup, so its own
     * inner children are not searched.
     */
    private fun pickers(view: View): List<NumberPicker> = when (view) {
        is NumberPicker -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) }
        else -> emptyList()
    }
}
