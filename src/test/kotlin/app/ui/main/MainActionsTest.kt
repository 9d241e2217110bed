/*
 * Tests what the main screen's cards, prompts and home sections do when their buttons are tapped.
 * Most prepare state first, in shared preferences, the data manager, Remote Config values or the
 * calendar content provider, then start the app, scroll to a label and tap it. Results are read
 * from the started intent, the navigation controller's current route, stored preferences or every
 * text in the semantics tree via allTexts, which also sees cards scrolled off screen.
 */
package app.ui.main

import android.app.AlertDialog
import android.content.DialogInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.calendar.coroutines.notificationCards
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.remote.model.UserProfile
import org.robolectric.RuntimeEnvironment
import start.idleUntil
import start.startServer
import com.velrobex.yunocalendar.R
import java.io.File
import java.util.concurrent.TimeUnit
import com.velrobex.yunocalendar.revamp.initializer.RemoteConfigInitializer
import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import com.android.providers.calendar.CalendarProvider2
import org.robolectric.Robolectric
import androidx.compose.runtime.snapshots.Snapshot
import app.calendar.addBirthdayContentToDb
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.runBlocking
import start.AppTestRunner
import start.idle
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import start.renderNext
import start.nextScreen
import start.scene
import start.startApp
import start.scrollTo
import start.tap
import start.visibleTexts

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(AppTestRunner::class)
class MainActionsTest {
    @Test fun theUnusedAppRestrictionCardsCancelRemovesTheCardForGood() {
        val activity = startApp().get()
        // scrollTo reports whether the label was found, so the card must be there on a fresh
        // start.
        assertTrue(activity.scene.scrollTo("App restricted"))
        activity.scene.tap("Cancel")
        assertFalse(activity.scene.visibleTexts().contains("App restricted"))
        // A second start reads the stored dismissal, so the card doesn't come back.
        assertFalse(startApp().get().scene.scrollTo("App restricted"))
    }

    @Test fun theUnusedAppRestrictionCardsSettingsOpensTheAppsSystemSettings() {
        val activity = startApp().get()
        activity.scene.tap("Settings")
        // forResult = true: the system settings screen is started for a result.
        val intent = activity.nextScreen(forResult = true)
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", intent.action)
        // For a package URI the scheme-specific part is the package name.
        assertEquals(activity.packageName, intent.data!!.schemeSpecificPart)
        // The card goes away as soon as its settings are opened.
        assertFalse(activity.scene.visibleTexts().contains("App restricted"))
    }

    @Test fun theUpdatePromptsUpdateOpensTheStoreAndLaterJustCloses() {
        val activity = startApp().get()
        while (shadowOf(activity).nextStartedActivity != null) Unit // the splash's start of this screen
        // The prompt is shown directly, without any version check.
        activity.showAppUpdatePrompt()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling runs the click's posted work before the dialog's state is read.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        // generateSequence pulls intents until the queue returns null; every one left after Later
        // must be a permission request, so Later opened no store page.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.all { it.action == android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS })

        activity.showAppUpdatePrompt()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Update must open the store's web page for this package.
        val store = activity.nextScreen()
        assertEquals("https://play.google.com/store/apps/details?id=${activity.packageName}", store.dataString)
    }
    @Test fun theRateCardOpensTheStoreWithoutStoppingTheApp() {
        val activity = startApp().get()
        while (shadowOf(activity).nextStartedActivity != null) Unit // the splash's start of this screen
        activity.scene.tap("Rate the app")
        // The intent's data must be the market details URI for this package.
        assertEquals("market://details?id=${activity.packageName}", activity.nextScreen().dataString)
    }

    /** Each home card shows while its condition holds, and its button's step removes it and keeps why. */
    @Test fun theHomeCardsShowOnTheirConditionsAndTheirButtonsRemoveThem() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val dataManager = app.generatedComponent().calendarDataManagerProvider.get()
        // The server offered newer calendar data than the device's; someone is signed in.
        app.getSharedPreferences("calendar_data_manager", 0).edit().putString("available_data_version", "_v99").commit()
        dataManager.cachedUserProfile = UserProfile()
        val activity = startApp().get()
        val scene = activity.scene
        val viewModel = activity.mainViewModel
        // The cards are built asynchronously, so the scene is idled until the home data lists at
        // least one.
        scene.idleUntil { viewModel.homePageData.value.notificationCards.isNotEmpty() }
        val stored = app.getSharedPreferences(app.packageName, 0)
        // Each pair is a card's text and the button that removes it; the cards are removed one at
        // a time in this order.
        for ((card, button) in listOf("New calendar data is available. Update now?" to "Not now",
            "Allow exact alarms so that reminders come on time." to "Dismiss",
            "Get reminders of holidays, notes and birthdays at the hour you choose." to "No thanks",
            "Invite your friends to the app." to "Not interested")) {
            // The button may sit below the fold, so it is scrolled to; allTexts is used for the
            // checks because a card's text can be off screen.
            scene.scrollTo(button)
            // The card's text is the failure message, so a failure names the card.
            assertTrue(card, card in scene.allTexts())
            scene.tap(button)
            assertFalse(card, scene.allTexts().contains(card))
        }
        // Each removal keeps its reason: the view model's flag, a stored boolean and a time stamp
        // above zero.
        assertTrue(viewModel.dataUpdateCancelled)
        assertTrue(stored.getBoolean("ASKED_ABOUT_REMINDER_SETTINGS_V3", false))
        assertTrue(stored.getLong("LAST_SHOWN_REFERRAL_PROMPT", 0L) > 0L)
        // The rate card is not among those removed and still shows.
        assertTrue(scene.allTexts().contains("Rate the app"))
    }

    /** The data-update card's Update has the version check's worker take the server's newer calendar data. */
    @Test fun theDataUpdateCardsUpdateTakesTheServersNewerData() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // An earlier check saw newer data on the server, which couldn't be reached since.
        app.getSharedPreferences("calendar_data_manager", 0).edit().putString("available_data_version", "_v2").commit()
        val activity = startApp().get()
        val scene = activity.scene
        val dataManager = app.generatedComponent().calendarDataManagerProvider.get()
        // The non-null assertion requires the label event to exist from the start.
        fun deviceVersion() = dataManager.getCalendarDataLabelEvent()!!.currentCalendarDataVersion
        assertEquals("_v1", deviceVersion())
        // The server runs only for the block; use closes it even if an assertion fails.
        startServer().use {
            scene.scrollTo("Update data")
            scene.tap("Update data")
            // The download runs in the background, so the scene is idled until the device's
            // version changes.
            scene.idleUntil { deviceVersion() == "_v2" }
            assertEquals("_v2", deviceVersion())
            assertFalse(scene.allTexts().contains("New calendar data is available. Update now?"))
        }
    }

    /** A latest version above the installed one among Remote Config's values brings up the update prompt as the main screen starts. */
    @Test fun aNewerVersionInRemoteConfigBringsUpTheUpdatePrompt() {
        // A temporary copy of the stub values with the latest version number raised from 600 to
        // 601.
        val values = File.createTempFile("remote_config", ".properties").apply {
            writeText(File("stubs/remoteconfig/remote_config.properties").readText().replace("latest_version_number = 600", "latest_version_number = 601"))
        }
        // The property names the file the values are read from.
        System.setProperty("remoteconfig.file", values.path)
        try {
            // The process starts again with these values on the service: its initializer fetches them.
            RemoteConfigInitializer().create(RuntimeEnvironment.getApplication())
            val activity = startApp().get()
            // The dialog comes up asynchronously after the start, so the scene is idled until a
            // dialog shows.
            activity.scene.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(activity.getString(R.string.app_update_message), shadowOf(dialog).message.toString())
        } finally {
            // The finally block clears the property and deletes the file even when an assertion
            // fails, so later tests read the stub values again.
            System.clearProperty("remoteconfig.file")
            values.delete()
        }
    }

    /** The home lists the upcoming notes, birthdays and, with the calendar access it asks for, events; their buttons go on through HomeClickHandler 25-29. */
    @Test fun theHomeListsTheUpcomingNotesBirthdaysAndEventsAndItsSectionButtonsGoOn() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val dataManager = app.generatedComponent().calendarDataManagerProvider.get()
        // Tomorrow in the default time zone, so the note, birthday and event all count as
        // upcoming.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        runBlocking {
            dataManager.saveNotes(tomorrow, "Buy milk", false)
            // Digits aren't pattern letters, so the format keeps 1990 literally and appends
            // tomorrow's month and day, e.g. 19900305 for 5 March.
            dataManager.addBirthdayContentToDb(SimpleDateFormat("1990MMdd", Locale.ROOT).format(tomorrow.time), "Anna")
        }
        // Registers the platform calendar provider so the content resolver's inserts below reach
        // it.
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com"); put("calendar_displayName", "Personal")
        })
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            // calendar_id 1 is taken as the id of the calendar inserted just above; the event
            // lasts one hour, 3,600,000 ms.
            put("calendar_id", 1L); put("title", "Dentist"); put("dtstart", tomorrow.timeInMillis); put("dtend", tomorrow.timeInMillis + 3_600_000L)
        })
        val activity = startApp().get()
        val scene = activity.scene
        // Home entries read day, a middle dot and the title, e.g. 5 Mar · Buy milk.
        val day = SimpleDateFormat("d MMM", Locale.getDefault()).format(tomorrow.time)
        scene.idleUntil { "$day · Anna" in scene.allTexts() }
        assertTrue(scene.allTexts().contains("$day · Buy milk"))
        assertFalse(scene.allTexts().contains("$day · Dentist"))
        val navController = activity.navigator.navController!!

        scene.scrollTo("All notes")
        scene.tap("All notes")
        assertEquals("notes/{year}", navController.currentDestination!!.route)
        // Back is pressed inside a mutable snapshot, whose state changes apply when the block
        // ends; idle then lets the scene recompose.
        Snapshot.withMutableSnapshot { activity.onBackPressed() }
        scene.idle()
        scene.scrollTo("All birthdays")
        scene.tap("All birthdays")
        assertEquals("birthday", navController.currentDestination!!.route)
        Snapshot.withMutableSnapshot { activity.onBackPressed() }
        scene.idle()

        // Without the calendar access, the events section asks for it; once given, the events are read.
        scene.scrollTo("Show my calendar events")
        // The last request before the tap is kept, so the identity check below shows the tap made
        // a new one.
        val asked = shadowOf(activity).lastRequestedPermission
        scene.tap("Show my calendar events")
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request !== asked)
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // Idles the main looper with the clock moved a second ahead, so work delayed after the
        // grant runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        scene.idleUntil { "$day · Dentist" in scene.allTexts() }
        assertTrue(scene.allTexts().contains("$day · Dentist"))
        // The access granted opens the event sources (My calendars), and so does Event sources.
        assertEquals(CalendarEventsActivity::class.java.name, activity.nextScreen().component!!.className)
        scene.scrollTo("Event sources")
        scene.tap("Event sources")
        assertEquals(CalendarEventsActivity::class.java.name, activity.nextScreen().component!!.className)
        assertTrue(scene.allTexts().contains("$day · Dentist"))
        scene.scrollTo("All events")
        scene.tap("All events")
        assertEquals("schedules", navController.currentDestination!!.route)
    }

    /** Every text of the screen, on it or scrolled off it. */
    private fun ImageComposeScene.allTexts(): List<String> {
        // Rendering one frame first brings the semantics tree up to date; close frees the image.
        renderNext().close()
        val texts = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // Text holds a list per node, so one node can add several strings; the unmerged tree
            // is walked so each child's own text is collected.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::walk)
        }
        // One walk for each semantics owner of the scene.
        semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return texts
    }
}
