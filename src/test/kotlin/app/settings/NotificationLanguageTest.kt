package app.settings

import org.junit.Assert.assertEquals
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
class NotificationLanguageTest {
    @Test fun theLanguagePickedInTheSettingsIsKeptAsTheNotificationsLanguage() {
        val activity = startApp().get()
        listOf("Menu", "App settings", "Language").forEach(activity.scene::tap)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2) // en, da, de, … as the notification languages list them
        ShadowLooper.idleMainLooper()
        assertEquals("de", activity.getSharedPreferences(activity.packageName, 0).getString("notification_language", null))
    }
}
