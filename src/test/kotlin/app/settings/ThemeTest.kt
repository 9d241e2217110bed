package app.settings

import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import start.AppTestRunner
import start.scene
import start.startApp
import start.tap

@RunWith(AppTestRunner::class)
class ThemeTest {
    @Test fun theDarkThemePickedInTheSettingsRecreatesTheScreenInDarkColours() {
        val controller = startApp()
        listOf("Menu", "App settings", "Theme").forEach(controller.get().scene::tap)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // Light, Dark
        ShadowLooper.idleMainLooper()
        val scene = controller.get().scene
        val corner = Bitmap.makeFromImage(scene.render()).getColor(2, 2)
        assertTrue(Integer.toHexString(corner), (corner shr 16 and 0xff) < 0x60)
    }
}
