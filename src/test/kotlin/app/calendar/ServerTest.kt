/*
 * Runs the calendar data version check and an airport search against a local test server. JUnit
 * builds a new instance for each test, so each test gets its own server, and the @After hook
 * closes it. The version check is run through the app's worker factory, the way WorkManager would
 * run it, and its effect is then read back through the data manager.
 */
package app.calendar

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.di.ComponentHolder
import app.di.WorkerFactory
import com.velrobex.yunocalendar.MyApplication
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.startServer

@RunWith(AppTestRunner::class)
class ServerTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dataManager: CalendarDataManager get() = app.generatedComponent().calendarDataManagerProvider.get()
    private val server = startServer()

    @After fun stopServer() = server.close()

    /** Runs the calendar data version check as WorkManager would, through the app's worker factory. */
    private fun runVersionCheck(): Result = runBlocking {
        // The parameters have a fresh random id and empty input data. doWork is called directly
        // inside runBlocking, so the whole check has finished before the result is returned.
        val worker = WorkerFactory(ComponentHolder(app.generatedComponent()), 6)
            .createWorker(app, WorkerParameters(UUID.randomUUID(), Data.EMPTY, 0)) as CoroutineWorker
        worker.doWork()
    }

    @Test fun aNewerCalendarDataVersionIsDownloadedAndTheSameOneNotAgain() {
        assertTrue(runVersionCheck() is Result.Success)
        assertTrue(dataManager.hasLocalCalendarData())
        // The download stores the server's version for 2027 as "_v2".
        assertEquals("_v2", runBlocking { dataManager.getVersionFlow(2027).first()!!.version })

        // Only the month rows are deleted and the stored version stays. The second check therefore
        // sees the same version, downloads nothing, and leaves the local data empty.
        dataManager.database.compileStatement("DELETE FROM calendar_month").executeUpdateDelete()
        assertTrue(runVersionCheck() is Result.Success)
        assertFalse(dataManager.hasLocalCalendarData())
    }

    @Test fun anAirportSearchReturnsOnlyTheMatchingAirports() {
        val found = runBlocking { dataManager.fetchAirport("london") }
        // The codes are compared as a set, so order is ignored, but any extra matching airport
        // would fail the test.
        assertEquals(setOf("LHR", "LGW"), found.map { it.code }.toSet())
    }
}
