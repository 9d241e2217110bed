/*
 * Tests that appearance choices made in the settings dialogs show on the recreated screen. Each
 * picks an item in the latest alert dialog, then idles the scene until a rendered measure changes,
 * the corner colour or the height of a text. controller.get() is called on every read, so each
 * read uses the activity that is current at that moment.
 */
package app.settings

import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.ads.FontScalePreferences
import start.textNodes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import start.AppTestRunner
import start.idleUntil
import start.renderNext
import start.scene
import start.startApp
import start.tap

@RunWith(AppTestRunner::class)
class ThemeTest {
    @Test fun theDarkThemePickedInTheSettingsRecreatesTheScreenInDarkColours() {
        val controller = startApp()
        listOf("Menu", "App settings", "Theme").forEach(controller.get().scene::tap)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // Light, Dark
        // The choice is saved in the background; the screen is recreated once it is.
        fun corner() = controller.get().scene.renderNext().use { image -> Bitmap.makeFromImage(image).use { it.getColor(2, 2) } }
        // Takes the red channel of the ARGB colour, bits 16 to 23, and counts it as dark below
        // 0x60.
        fun dark(colour: Int) = (colour shr 16 and 0xff) < 0x60
        controller.get().scene.idleUntil { dark(corner()) }
        val corner = corner()
        // The corner colour in hex is the failure message.
        assertTrue(Integer.toHexString(corner), dark(corner))
    }

    @Test fun theTextSizePickedInTheSettingsIsKeptAndTheRecreatedScreenDrawsItsTextsLarger() {
        val controller = startApp()
        // Height of the Years text's bounds in the root, or 0 when that text isn't on screen.
        fun height() = controller.get().scene.textNodes().firstOrNull { it.first == "Years" }?.second?.boundsInRoot?.height ?: 0f
        val before = height()
        listOf("Menu", "App settings", "Text size").forEach(controller.get().scene::tap)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3) // 85 %, 100 %, 115 %, 130 %
        controller.get().scene.idleUntil { height() > before }
        // The stored scale is read back through FontScalePreferences, apart from what the screen
        // draws.
        assertEquals(1.3f, FontScalePreferences(controller.get()).getFontScale())
        assertTrue("${height()} > $before", height() > before)
    }
}
