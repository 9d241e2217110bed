/*
 * Runs the Discover tab against a local server whose feed dates are shifted to the present, with
 * the region preference set to "DE" before anything starts. Robolectric does not launch follow-up
 * activities, so each later screen is built from the intent that the screen before it started.
 * nextScreen skips the home page's permission requests along the way. The last test calls the data
 * manager directly to check when a kept feed is downloaded again.
 */
package screens

import android.content.Context
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.scene
import start.startApp
import start.nextScreen
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity
import start.startServer
import start.tap
import start.visibleTexts
import start.idleUntil
import start.nextScreen
import com.velrobex.yunocalendar.revamp.ui.discoverydetails.DiscoveryDetailsActivity
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class DiscoverPageTest {
    /** The server's data files, with the discover feed's dates moved so that today is the fixture's day (13 December 2026). */
    private fun feedAsOfToday(): File = Files.createTempDirectory("server").toFile().also { dir ->
        File("stubs/server").copyRecursively(dir)
        // The shift is the current time minus one fixed millisecond instant. A feed time equal to
        // that instant becomes now, and one a day later becomes tomorrow, so gaps between items
        // stay the same.
        val shift = System.currentTimeMillis() - 1_797_120_000_000L
        val feed = File(dir, "discover.json")
        // Matches only standalone 13-digit numbers starting with 1 and adds the shift to each.
        // Numbers of any other length are left as they are.
        feed.writeText(Regex("\\b1\\d{12}\\b").replace(feed.readText()) { (it.value.toLong() + shift).toString() })
    }

    /**
     * use closes the server when the test ends, even on failure.
     */
    @Test fun theDiscoverTabShowsTheRegionsItemsGoingOnAndToCome() = startServer(feedAsOfToday()).use {
        // commit writes synchronously, so the region is in place before the app's first load reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        val scene = startApp().get().scene
        scene.tap("Discover")
        // The feed loads off the main thread, so the test waits for the Upcoming section.
        scene.idleUntil { scene.visibleTexts().contains("Upcoming") }
        val texts = scene.visibleTexts()
        // The Christmas market is on, New Year's Eve to come.
        assertTrue(texts.toString(), texts.containsAll(listOf("Trending", "Christmas Market", "Upcoming", "New Year's Eve at the Brandenburg Gate")))
        assertFalse(texts.contains("Oktoberfest"))
    }

    @Test fun anItemsCategoryOpensTheDiscoverListOfThatCategory() = startServer(feedAsOfToday()).use {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        // The controller is kept so the details screen's intent can be delivered back to the main
        // activity later.
        val main = startApp()
        val scene = main.get().scene
        scene.tap("Discover")
        scene.idleUntil { scene.visibleTexts().contains("Upcoming") }
        scene.tap("Christmas Market")
        val details = Robolectric.buildActivity(DiscoveryDetailsActivity::class.java, main.get().nextScreen()).setup().get()
        assertTrue(details.scene.visibleTexts().toString(),
            details.scene.visibleTexts().containsAll(listOf("Christmas Market", "Gendarmenmarkt", "Berlin", "#christmas #food", "Festival", "Market")))

        // The subcategory's button: the main screen opens the discover search at that category, which lists its items only.
        details.scene.tap("Market")
        // Tapping the subcategory finishes the details screen.
        assertTrue(details.isFinishing)
        // Its intent goes to the main activity as a new intent, and the main activity then starts
        // the search screen built below.
        main.newIntent(details.nextScreen())
        val search = Robolectric.buildActivity(DiscoverySearchActivity::class.java, main.get().nextScreen()).setup().get()
        search.scene.idleUntil { search.scene.visibleTexts().contains("Christmas Market") }
        assertFalse(search.scene.visibleTexts().toString(), search.scene.visibleTexts().contains("New Year's Eve at the Brandenburg Gate"))
    }

    /** The tab's search finds the feed's items by city (any case), and a category offered there finds its items. */
    @Test fun theSearchFindsItemsByCityAndCategory() = startServer(feedAsOfToday()).use {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        val main = startApp().get()
        main.scene.tap("Discover")
        main.scene.tap("Search")
        val search = Robolectric.buildActivity(DiscoverySearchActivity::class.java, main.nextScreen()).setup().get()
        // Sets the query through the activity's own handler rather than by typing.
        search.onQueryChanged("Cologne")
        search.scene.idleUntil { search.scene.visibleTexts().contains("Carnival in Cologne") }
        assertFalse(search.scene.visibleTexts().contains("Christmas Market"))
        // The category button appears only after the city results arrive.
        search.scene.idleUntil { "Parade" in search.scene.visibleTexts() }
        search.scene.tap("Parade")
        search.scene.idleUntil { search.scene.visibleTexts().contains("Carnival in Cologne") && "Christmas Market" !in search.scene.visibleTexts() }
        assertTrue(search.scene.visibleTexts().contains("Carnival in Cologne"))
    }

    /** The feed that the app keeps is downloaded again only once Remote Config's discover data version changes. */
    @Test fun theFeedIsDownloadedAgainWhenTheDiscoverDataVersionChanges() {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        val data = feedAsOfToday()
        val values = File.createTempFile("remote_config", ".properties")
        // The replace needs the stub to hold exactly "discover_data_version = 1". Each call
        // rewrites the copy with version v.
        fun version(v: Int) = values.writeText(File("stubs/remoteconfig/remote_config.properties").readText().replace("discover_data_version = 1", "discover_data_version = $v"))
        version(1)
        // Remote Config reads this file while the property is set. The finally block clears it so
        // later tests get the stub values.
        System.setProperty("remoteconfig.file", values.path)
        try {
            startServer(data).use {
                val dataManager = (RuntimeEnvironment.getApplication() as com.velrobex.yunocalendar.MyApplication).generatedComponent().calendarDataManagerProvider.get()
                // data!! fails the test if a load returns no data. The items' titles come from the
                // third element.
                fun titles() = kotlinx.coroutines.runBlocking { dataManager.loadDiscoveries(false).data!!.third.map { it.title } }
                assertTrue(titles().contains("Carnival in Cologne"))
                val feed = File(data, "discover.json")
                feed.writeText(feed.readText().replace("Carnival in Cologne", "Cologne Carnival"))
                // After the server's file changes, the kept copy is still used while the version
                // stays at 1.
                assertTrue(titles().contains("Carnival in Cologne"))
                version(2)
                assertTrue(titles().contains("Cologne Carnival"))
            }
        } finally {
            System.clearProperty("remoteconfig.file")
            values.delete()
        }
    }
}
