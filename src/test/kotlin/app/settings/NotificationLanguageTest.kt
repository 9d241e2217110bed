/*
 * Checks the two language rows in the app settings. One stores the notification language in the
 * package-named preferences. The other changes the app's locale, and the test restores it in
 * finally so later tests run in English.
 */
package app.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.Locale
import kotlinx.coroutines.runBlocking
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
        // Opens the menu, then the settings, then the language row, tapping each text in turn.
        listOf("Menu", "App settings", "Notification language").forEach(activity.scene::tap)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2) // en, da, de, … as the notification languages list them
        ShadowLooper.idleMainLooper()
        // The pick is stored as a language code.
        assertEquals("de", activity.getSharedPreferences(activity.packageName, 0).getString("notification_language", null))
    }

    @Test fun theLanguageRowChangesTheAppsLanguageToThePickedLocale() {
        val activity = startApp().get()
        val dataManager = activity.mainViewModel.calendarDataManager
        // Kept so finally can apply the locale that was in place before the test.
        val original = Locale.getDefault()
        try {
            listOf("Menu", "App settings", "Language").forEach(activity.scene::tap)
            val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
            assertEquals("Deutsch", dialog.items[2].toString()) // LocaleHelper's supported locales: en, da, de, …
            dialog.clickOnItem(2)
            // Polls for up to 500 rounds of about 10 ms, stopping early once the default locale is
            // German.
            repeat(500) { if (Locale.getDefault() != Locale.GERMAN) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
            assertEquals(Locale.GERMAN, dataManager.currentLocale())
            assertEquals(Locale.GERMAN, Locale.getDefault())
            ShadowLooper.idleMainLooper()
        } finally {
            // Saves "en" back and applies the original locale, so later tests start from English
            // texts.
            runBlocking { dataManager.saveLanguage("en") }
            dataManager.applyLocale(original)
        }
    }
}
