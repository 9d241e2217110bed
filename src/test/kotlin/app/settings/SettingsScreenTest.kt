/*
 * Robolectric tests that drive the settings screens by tapping visible labels in the activity's
 * Compose scene, then check what each row does: the intent it starts, the dialog it shows or the
 * setting it stores. Each test starts the app afresh and taps a path of labels in order, always
 * through Menu and then App settings. The result is read from the shadow activity's started
 * intents, the latest alert dialog, the rendered texts or the settings controller's flow.
 */
package app.settings

import android.content.Intent
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner
import start.idleUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import start.nextScreen
import start.scene
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class SettingsScreenTest {
    @Test fun theSettingsScreensNotificationsRowOpensTheSystemsNotificationSettingsOfTheApp() {
        val activity = startApp().get()
        // nextStartedActivity removes one queued intent per call, so this loop empties the queue
        // and the intent checked afterwards can only be one that the taps started.
        while (shadowOf(activity).nextStartedActivity != null) Unit // the splash's start of this screen
        // The labels are tapped in list order, so each one must be on screen once the tap before
        // it has acted.
        listOf("Menu", "App settings", "Notifications").forEach(activity.scene::tap)
        val intent = activity.nextScreen()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        // The package extra tells the system notification settings which app's settings to open.
        assertEquals(activity.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test fun theRateRowOpensTheAppsStorePageWhereNoInAppReviewShows() {
        val activity = startApp().get()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        listOf("Menu", "App settings", "Rate us").forEach(activity.scene::tap)
        assertEquals("market://details?id=${activity.packageName}", activity.nextScreen().dataString)
    }

    @Test fun theFirstDayPickedInTheCalendarSettingsStartsTheWeeksOfTheHomeMonth() {
        val activity = startApp().get()
        // Picking Mon and then going Back twice returns to the home month, whose weekday header is
        // read next.
        listOf("Menu", "App settings", "Calendar settings", "Mon", "Back", "Back").forEach(activity.scene::tap)
        val texts = activity.scene.visibleTexts()
        // dropWhile skips every text before the first Mon, so take(7) reads the seven header
        // labels from where the week begins; with Monday first they run Mon through Sun.
        assertEquals(listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"), texts.dropWhile { it != "Mon" }.take(7))
    }

    @Test fun theShareRowOffersTheAppsShareTextInAChooser() {
        val activity = startApp().get()
        listOf("Menu", "App settings", "Share the app").forEach(activity.scene::tap)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT; the non-null assertion fails
        // the test if that extra is missing.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The expected text is built from the same string resources, with the app name formatted
        // into the share text.
        assertEquals(activity.getString(com.velrobex.yunocalendar.R.string.settings_menu_share_text, activity.getString(com.velrobex.yunocalendar.R.string.app_name)), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test fun theCalendarDataRowTellsTheDatasStateAndTheFeedbackRowWritesTheFeedbackEmail() {
        val activity = startApp().get()
        while (shadowOf(activity).nextStartedActivity != null) Unit
        listOf("Menu", "App settings", "Calendar data").forEach(activity.scene::tap)
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is fetched.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Calendar data", shadowOf(dialog).title)
        // The dialog is dismissed to return to the settings list before Feedback is tapped.
        dialog.dismiss()

        activity.scene.tap("Feedback")
        val mail = activity.nextScreen()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@yunocalendar.example", mail.dataString)
        assertEquals("Feedback on Yuno Calendar", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the ending of the body is checked, so the text before it may vary.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("Yuno Calendar User"))
    }

    @Test fun theHomeScreenRowOpensTheHomeScreenSettingsWhereATappedSectionIsHidden() {
        val activity = startApp().get()
        listOf("Menu", "App settings", "Home screen", "Festivals").forEach(activity.scene::tap)
        val controller = activity.mainViewModel.calendarDataManager.settingsController
        // Reads the first value the settings flow emits; the safe call turns a null settings
        // object into null, which never equals false, so the wait below keeps going until the
        // setting is stored.
        fun festivalsShown() = runBlocking { controller.settingsFlow.first()?.isFestivalsViewVisible }
        // The hidden section is stored asynchronously, so the scene is idled until the flow
        // reports it.
        activity.scene.idleUntil { festivalsShown() == false }
        assertEquals(false, festivalsShown())
        // Notes stays visible, so the tap hid only the section that was tapped.
        assertEquals(true, runBlocking { controller.settingsFlow.first()?.isNotesViewVisible })
    }
}
