/*
 * Tests the discover search, the airport lookup and the region's more-info list against a local
 * server. The server is started for each test instance and closed after each test. Where the
 * region matters, it is written to the data manager's shared preferences and committed
 * synchronously before the data manager is used.
 */
package app.calendar

import android.content.Context
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.LoadMoreInfo
import app.calendar.coroutines.MoreInfoLoaded
import com.velrobex.yunocalendar.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.startServer

@RunWith(AppTestRunner::class)
class DiscoverAndAirportsTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * A getter, so each use asks the component's provider again.
     */
    private val dataManager: CalendarDataManager get() = app.generatedComponent().calendarDataManagerProvider.get()
    private val server = startServer()

    @After fun stopServer() = server.close()

    @Test fun theDiscoverSearchFindsItemsByTagAndSubcategorySortedByTitle() {
        app.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).edit().putString("region", "DE").commit()
        val search = { query: String -> runBlocking { DiscoverySearchFilter(dataManager, query)() }.map { it.title } }
        assertEquals(listOf("Christmas Market", "Oktoberfest"), search("food"))
        assertEquals(listOf("New Year's Eve at the Brandenburg Gate"), search("firework"))
    }

    @Test fun anAirportFoundInTheSearchIsKeptAsTheLastSelectedOne() {
        // The airport search returns several matches for the query, and the one with code LHR is
        // picked.
        val london = runBlocking { AccountApi.fetchAirport(dataManager, "london") }.first { it.code == "LHR" }
        // The pair is read back as (outbound, inbound); only the inbound side is set.
        runBlocking { AccountApi.saveAirport(dataManager, Pair(null, london)) }

        // A new manager built over the same app storage, so the airport must come back from what
        // was saved.
        val restarted = CalendarDataManagerImpl(app, dataManager.adsPreferences)
        val (outbound, inbound) = runBlocking { AccountApi.lastSelectedAirports(restarted) }
        assertNull(outbound)
        assertEquals("LHR", inbound?.code)
    }

    @Test fun theMoreInfoListOfTheRegionIsLoadedInTheAppsLanguage() {
        app.getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE).edit().putString("region", "DE").commit()
        val viewModel = CalendarViewModel(null, dataManager)
        runBlocking { LoadMoreInfo(viewModel) }
        // The cast fails unless loading reached the loaded state.
        val loaded = viewModel.moreInfoEvents.value as MoreInfoLoaded
        assertEquals("en", loaded.language)
        assertEquals("Public holidays in Germany", loaded.items.first().titleEn)
    }
}
