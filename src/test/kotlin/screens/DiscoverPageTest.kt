package screens

import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.idle
import start.scene
import start.startApp
import start.startServer
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class DiscoverPageTest {
    @Test fun theDiscoverTabShowsTheRegionsItemsGoingOnAndToCome() = startServer().use {
        RuntimeEnvironment.getApplication().getSharedPreferences("calendar_data_manager", Context.MODE_PRIVATE)
            .edit().putString("region", "DE").commit()
        val scene = startApp().get().scene
        scene.tap("Discover")
        repeat(100) { if (!scene.visibleTexts().contains("Upcoming")) { Thread.sleep(50); scene.idle() } }
        val texts = scene.visibleTexts()
        // On the day of the fixture's feed (December 2026): the Christmas market is on, New Year's Eve to come.
        assertTrue(texts.toString(), texts.containsAll(listOf("Trending", "Christmas Market", "Upcoming", "New Year's Eve at the Brandenburg Gate")))
        assertFalse(texts.contains("Oktoberfest"))
    }
}
