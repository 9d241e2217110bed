/*
 * Builds a MonthViewModel over the app's calendar data manager, turning the note and
 * personal-event icon settings on first. It then checks the two states the model publishes:
 * today's cell and this month's grid of week rows.
 */
package calendar.monthcells

import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.MyApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.AppTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(AppTestRunner::class)
class MonthCellsPreviewTest {
    /** The month cells' preview: today's cell with the icons the settings turn on, and this month's grid by weeks. */
    @Test fun thePreviewDrawsTodaysCellAndThisMonthsWeeks() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val dataManager = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        dataManager.settingsController.setNoteIconEnabled(true)
        dataManager.settingsController.setPersonalEventIconEnabled(true)
        val viewModel = MonthViewModel(dataManager)
        // Polls a flow until its current value has the wanted type. Each round idles the main
        // looper and takes the first value, returning it cast if it matches and otherwise sleeping
        // 20 ms. After 60 s, withTimeout throws.
        fun <T> await(flow: kotlinx.coroutines.flow.Flow<Any?>, type: Class<T>): T = runBlocking {
            withTimeout(60_000) { while (true) { ShadowLooper.idleMainLooper(); flow.first().takeIf(type::isInstance)?.let { return@withTimeout type.cast(it) }; Thread.sleep(20) }; error("") }
        }
        val cell = await(viewModel.cellState, CellState::class.java)
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date()), cell.dateId)
        assertEquals(listOf("{mdi-note-text}"), cell.cellItem.notes)
        assertEquals(1, cell.cellItem.birthdays.size)
        assertEquals(1, cell.cellItem.events.size)
        val grid = await(viewModel.weekNumberState, WeekNumberCells::class.java)
        assertEquals(7, grid.cols)
        // The grid holds a whole number of seven-day rows: the cell count divides by the seven
        // columns.
        assertEquals(0, grid.cells.size % 7)
    }
}
