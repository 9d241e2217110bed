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
        val shift = System.currentTimeMillis() - 1_797_120_000_000L
        val feed = File(dir, "discover.json")
        feed.writeText(Regex("\\b1\\d{12}\\b").replace(feed.readText()) { (it.value.toLong() + shift).toString() })
    }

    @Test fun theDiscoverTabShowsTheRegionsItemsGoingOnAndToCome() = startServer(feedAsOfToday()).use {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        val scene = startApp().get().scene
        scene.tap("Discover")
        scene.idleUntil { scene.visibleTexts().contains("Upcoming") }
        val texts = scene.visibleTexts()
        // The Christmas market is on, New Year's Eve to come.
        assertTrue(texts.toString(), texts.containsAll(listOf("Trending", "Christmas Market", "Upcoming", "New Year's Eve at the Brandenburg Gate")))
        assertFalse(texts.contains("Oktoberfest"))
    }

    @Test fun anItemsCategoryOpensTheDiscoverListOfThatCategory() = startServer(feedAsOfToday()).use {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        val main = startApp()
        val scene = main.get().scene
        scene.tap("Discover")
        scene.idleUntil { scene.visibleTexts().contains("Upcoming") }
        scene.tap("Christmas Market")
        val details = Robolectric.buildActivity(DiscoveryDetailsActivity::class.java, main.get().nextScreen()).setup().get()
        assertTrue(details.scene.visibleTexts().toString(),
            details.scene.visibleTexts().containsAll(listOf("Christmas Market", "Gendarmenmarkt", "Berlin", "#christmas #food", "Festival", "Market")))

        // The subcategory's button: the main screen's discover tab lists that category's items only.
        details.scene.tap("Market")
        assertTrue(details.isFinishing)
        main.newIntent(details.nextScreen())
        scene.idleUntil { scene.visibleTexts().contains("Market") }
        val texts = scene.visibleTexts()
        assertTrue(texts.toString(), texts.contains("Christmas Market"))
        assertFalse(texts.toString(), texts.contains("New Year's Eve at the Brandenburg Gate"))

        // Back on the tab after another, it lists every item again.
        scene.tap("Home")
        scene.tap("Discover")
        scene.idleUntil { scene.visibleTexts().contains("New Year's Eve at the Brandenburg Gate") }
        assertFalse(scene.visibleTexts().contains("Market"))
    }
}
