package app.interactive

import app.calendar.CalendarData
import app.calendar.CalendarDataManagerImpl
import com.velrobex.calendardatamodel.model.CalCell
import com.velrobex.calendardatamodel.model.FestDay
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.model.Region
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class DayDetailsTest {
    /** A tapped day shows its holidays (a regional one with its region) and its notes. */
    @Test fun aDaysDetailsShowItsHolidaysAndNotes() {
        val today = Calendar.getInstance()
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 14) }
        val festDays = listOf(FestDay(mapOf("en" to "Test Day")), FestDay(mapOf("en" to "Local Day"), regionKeys = "BY"))
        val dataManager = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        runBlocking {
            (dataManager as CalendarDataManagerImpl).saveCalendarData(
                CalendarData("1", listOf(CalCell(today[Calendar.YEAR], today[Calendar.MONTH] + 1, 14, festDays)), listOf(Region("BY", "Bavaria"))))
            dataManager.saveNotes(day, "Buy cake | Call Ann", false)
        }
        val scene = startApp().get().scene
        scene.tap("14")
        val texts = scene.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Test Day", "Local Day (Bavaria)", "• Buy cake", "• Call Ann")))
    }
}
