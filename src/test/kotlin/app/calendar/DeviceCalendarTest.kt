/*
 * Robolectric tests that register the platform calendar provider and insert calendars and events
 * through the content resolver. They then check what the data source and the app's screens read
 * back. Most tests insert their rows before starting the app or the data source, because the
 * screens read the device calendars when they start or resume. Calendar permission is granted
 * through the shadow application, either before the start or after a screen asks for it. The scene
 * helpers tap a text, wait until texts appear and list what is visible.
 */
package app.calendar

import android.Manifest
import android.content.ContentValues
import android.provider.CalendarContract
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import app.calendar.settings.CalendarDataSource
import com.android.providers.calendar.CalendarProvider2
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity
import com.google.gson.Gson
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import start.AppTestRunner
import start.idleUntil
import start.renderNext
import start.scene
import start.scrollTo
import start.textNodes
import start.startApp
import start.tap
import start.visibleTexts

@RunWith(AppTestRunner::class)
class DeviceCalendarTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds an exact UTC instant. clear() zeroes every field first, so no minutes, seconds or
     * milliseconds from now remain. The month is taken 1-based: utc(y, 3, 10, 9) sets Calendar
     * month index 2 at 09:00.
     */
    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear(); set(year, month - 1, day, hour, 0)
    }

    /**
     * Inserts a one-hour event into calendar id 1, which the tests rely on being the first
     * calendar they insert. A null rrule gives a single event; a rule string makes it repeat.
     */
    private fun addEvent(title: String, start: Calendar, rrule: String? = null) {
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put("calendar_id", 1L); put("title", title); put("dtstart", start.timeInMillis)
            put("dtend", start.timeInMillis + 3_600_000L); put("rrule", rrule)
        })
    }

    @Test fun aMonthsEventsOfTheDeviceCalendarsHoldEachOccurrenceOfARepeatingOne() {
        // Registers the platform calendar provider, so the inserts below and the data source's
        // queries reach a working provider in this process.
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com")
            put("account_type", "com.google"); put("calendar_displayName", "Personal"); put("isPrimary", 1)
        })
        addEvent("Dentist", utc(2027, 3, 10, 9))
        // Weekly from the 1st with COUNT=10. The 1st, 8th, 15th, 22nd and 29th fall in the month
        // queried below, and the other five occurrences come later.
        addEvent("Yoga", utc(2027, 3, 1, 18), "FREQ=WEEKLY;COUNT=10")
        // Falls in the following month, so the first query must leave it out.
        addEvent("Trip", utc(2027, 4, 2, 8))

        // IO scope handed to the data source for its background work; it is cancelled once the
        // data for the assertions has been read.
        val scope = CoroutineScope(Dispatchers.IO)
        // A file-backed preferences store under the app's files directory, given to the data
        // source for its stored settings.
        val store = PreferenceDataStoreFactory.create { File(app.filesDir, "datastore/calendars.preferences_pb") }
        val source = CalendarDataSource(app, Gson(), store, scope)
        // Reads the provider's calendars. With one calendar inserted, one account comes back,
        // labelled by its display name.
        val accounts = CalendarDataSource.loadCalendarAccounts(source, app)
        // Window from the 1st at 00:00 to the 31st at 23:00 UTC.
        val events = source.getCalendarEvents(app, utc(2027, 3, 1), utc(2027, 3, 31, 23), accounts)
        // April: the weekly event that began in March is there too, each occurrence an hour long.
        val april = source.getCalendarEvents(app, utc(2027, 4, 1), utc(2027, 4, 30, 23), accounts)
            .map { it as com.velrobex.calendardatamodel.model.event.NcCalendarEvent }.filter { it.getTitle() == "Yoga" }
        // serializeAccountColorMap stores colour 0xFF0000 for calendar id 1. first() then takes
        // the accounts flow's current value, and single() fails unless exactly one account is
        // listed.
        val recoloured = runBlocking {
            source.serializeAccountColorMap(hashMapOf(1L to 0xFF0000))
            @Suppress("UNCHECKED_CAST")
            (source.simpleAccounts.first() as List<com.velrobex.calendar2u.data.model.NcCalendarAccount>).single()
        }
        scope.cancel()

        assertEquals(0xFF0000, recoloured.customColor)

        assertEquals(listOf("Personal"), accounts.map { it.getLabel() })
        val titles = events.map { (it as com.velrobex.calendardatamodel.model.event.NcCalendarEvent).getTitle() }
        // The order is not by start time: the Dentist on the 10th comes after all five Yoga
        // occurrences, even the ones on the 15th, 22nd and 29th.
        assertEquals(listOf("Yoga", "Yoga", "Yoga", "Yoga", "Yoga", "Dentist"), titles)
        assertTrue(april.any { it.getStartDate() >= utc(2027, 4, 1).timeInMillis })
        assertEquals(setOf(3_600_000L), april.map { it.getEndDate() - it.getStartDate() }.toSet())
    }

    /** From the start: a day's details list that day's events of the device calendars, a repeating one on a later occurrence too, from the data source's event list. */
    @Test fun aDaysDetailsListItsDeviceCalendarEvents() {
        // Granted before the start, so the app reads the calendars at launch.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com"); put("calendar_displayName", "Personal")
        })
        // Noon on a day of the current month in the default zone, which keeps each instant well
        // inside the day tapped below.
        fun thisMonth(day: Int) = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }
        addEvent("Dentist", thisMonth(10))
        // Weekly from the 3rd with COUNT=4 gives the 3rd, 10th, 17th and 24th, which fit inside
        // any month.
        addEvent("Yoga", thisMonth(3), "FREQ=WEEKLY;COUNT=4")
        val scene = startApp().get().scene
        // The 17th holds only the third Yoga occurrence; the Dentist on the 10th must not be
        // listed.
        scene.tap("17")
        scene.idleUntil { "Yoga" in scene.visibleTexts() }
        assertEquals(listOf("Yoga"), scene.visibleTexts().filter { it == "Yoga" || it == "Dentist" })
        // They came from the data source's latest fetch of the three years' events, which the details read.
        val dataSource = ((app as com.velrobex.yunocalendar.MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager).dataSource
        // Sorted so that fetch order is not part of the check: one Dentist plus all four Yoga
        // occurrences.
        assertEquals(listOf("Dentist", "Yoga", "Yoga", "Yoga", "Yoga"),
            (dataSource.eventListHistory.single() as List<*>).map { (it as com.velrobex.calendardatamodel.model.event.NcCalendarEvent).getTitle() }.sorted())
    }

    /** The schedules tab lists the device calendars' coming events (not past ones), and its Back brings the tabs back. */
    @Test fun theSchedulesTabListsTheDeviceCalendarsEvents() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com"); put("calendar_displayName", "Personal")
        })
        // The 10th of next month at 09:00, which is ahead of now on any day the test runs.
        val coming = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0) }
        addEvent("Dentist", coming)
        // One month back from now, so it is past and the tab must leave it out.
        addEvent("Old meeting", Calendar.getInstance().apply { add(Calendar.MONTH, -1) })
        val scene = startApp().get().scene
        scene.tap("Schedules")
        // A row reads as the medium date in the default locale, then two spaces, then the title.
        val line = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(coming.time) + "  Dentist"
        scene.idleUntil { line in scene.visibleTexts() }
        // Of the rows ending with either title, only the coming event appears.
        assertEquals(listOf(line), scene.visibleTexts().filter { it.endsWith("Dentist") || it.endsWith("Old meeting") })
        scene.tap("Back")
        // Both tab labels being visible again shows that Back left the schedules list.
        assertEquals(true, "Schedules" in scene.visibleTexts() && "Years" in scene.visibleTexts())
    }

    /** Calendars allowed only after the start: once the permission is given from a day's details, its events are read and shown. */
    @Test fun eventsAllowedAfterTheStartComeToTheDaysDetails() {
        // No permission is granted here, so the app starts without calendar access.
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com"); put("calendar_displayName", "Personal")
        })
        addEvent("Dentist", Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, 12) })
        val controller = startApp()
        val activity = controller.get()
        val scene = activity.scene
        scene.tap("10")
        // The shadow records the permission request instead of showing a dialog, so the test
        // checks what was asked for and grants it itself.
        scene.tap("Show my calendar events")
        assertEquals(listOf(Manifest.permission.READ_CALENDAR), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // The system's permission dialog pauses the screen, which resumes once it is answered.
        controller.pause().resume()
        scene.idleUntil { "Dentist" in scene.visibleTexts() }
        assertEquals(listOf("Dentist"), scene.visibleTexts().filter { it == "Dentist" })
    }

    /** Allowed from the schedules tab with no coming events: the tab says so instead of asking again. */
    @Test fun calendarsAllowedFromTheSchedulesTabWithNoComingEvents() {
        // No provider or events are set up, so once access is granted the schedules tab has
        // nothing coming to show.
        val scene = startApp().get().scene
        scene.tap("Schedules")
        scene.tap("Show my calendar events")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        // The screen checks the permission again after its pause (DelayedRetry's 750 ms), then refreshes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(750))
        scene.idleUntil { "No upcoming events" in scene.visibleTexts() }
        // With the title bar text filtered out, only the tab entries and the empty message remain,
        // so the request prompt is not shown again.
        assertEquals(listOf("Back", "Schedules", "No upcoming events"), scene.visibleTexts().filter { it != "Yuno Calendar" })
    }

    /** The content descriptions that the screen shows (the grid's marks). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun androidx.compose.ui.ImageComposeScene.descriptions(): List<String> {
        // Renders a frame so the semantics tree matches the latest state. The returned image is
        // not needed and is closed at once.
        renderNext().close()
        val found = mutableListOf<String>()
        // Depth-first walk over the unmerged tree, so descriptions on nodes merged into a parent
        // are still collected.
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
            node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription)?.let { found += it }
            node.children.forEach(::walk)
        }
        // Each semantics owner of the scene has its own root, and every one is walked.
        semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return found
    }

    /** The home month marks a day with a note and a day with a device event while the calendar settings' icons are on, and not once they are off. */
    @Test fun theMonthMarksNotesAndDeviceEventsAsTheSettingsSay() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com"); put("calendar_displayName", "Personal")
        })
        addEvent("Dentist", Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 10); set(Calendar.HOUR_OF_DAY, 12) })
        // Taken from the app's component before the start, so the note and settings saved below
        // are in place when the screen first reads them.
        val dataManager = (app as com.velrobex.yunocalendar.MyApplication).generatedComponent().calendarDataManagerProvider.get()
        val controller = dataManager.settingsController
        runBlocking {
            // A note on the 20th and the event on the 10th give two separate days to mark.
            dataManager.saveNotes(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 20) }, "Buy cake", false)
            controller.setNoteIconEnabled(true)
            controller.setPersonalEventIconEnabled(true)
        }
        val scene = startApp().get().scene
        scene.idleUntil { scene.descriptions().containsAll(listOf("Notes", "Calendar event")) }
        // Sorted so the check does not depend on which day's mark comes first in the tree.
        assertEquals(listOf("Calendar event", "Notes"), scene.descriptions().filter { it == "Notes" || it == "Calendar event" }.sorted())

        // Switched off while the screen is running, so the marks must disappear without a restart.
        runBlocking {
            controller.setNoteIconEnabled(false)
            controller.setPersonalEventIconEnabled(false)
        }
        scene.idleUntil { scene.descriptions().none { it == "Notes" || it == "Calendar event" } }
        assertEquals(emptyList<String>(), scene.descriptions().filter { it == "Notes" || it == "Calendar event" })
    }

    /** A calendar turned off on the calendars screen redraws its row (switch off) and hides its events there, in a day's details and in the home's upcoming events; another keeps its own. */
    @Test fun aCalendarTurnedOffHidesItsEvents() {
        // Two calendars inserted in this order; the events below assume they get ids 1 and 2.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarProvider2.AUTHORITY)
        for (name in listOf("Work", "Personal")) app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put("account_name", "me@example.com"); put("ownerAccount", "me@example.com"); put("calendar_displayName", name)
        })
        // Today at 00:30. Each event lasts 86,400,000 ms, a full day, so both fall on today's
        // cell.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 30) }
        for ((calendar, title) in listOf(1L to "Standup", 2L to "Dinner")) app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put("calendar_id", calendar); put("title", title); put("dtstart", day.timeInMillis); put("dtend", day.timeInMillis + 86_400_000L)
        })
        // The calendars screen is started on its own, before the home screen.
        val events = Robolectric.buildActivity(CalendarEventsActivity::class.java).setup().get()
        val screen = events.scene
        screen.idleUntil { screen.visibleTexts().any { it.startsWith("Standup") } }
        // Tapping the calendar's name flips its switch off.
        screen.tap("Work")
        screen.idleUntil { screen.visibleTexts().none { it.startsWith("Standup") } }
        assertEquals(1, screen.visibleTexts().count { it.startsWith("Dinner") })
        // The switch state sits on the parent of the text node, the row that holds both the label
        // and the toggle.
        assertEquals(ToggleableState.Off, screen.textNodes().first { it.first == "Work" }.second.parent!!.config[SemanticsProperties.ToggleableState])

        // The home screen started afterwards must see the choice made on the calendars screen.
        val scene = startApp().get().scene
        scene.tap(day[Calendar.DAY_OF_MONTH].toString())
        scene.idleUntil { "Dinner" in scene.visibleTexts() }
        assertEquals(listOf("Dinner"), scene.visibleTexts().filter { it == "Standup" || it == "Dinner" })
        scene.tap("Back")
        // An upcoming row reads as day, short month, " · ", then the title, in the default locale.
        val upcoming = java.text.SimpleDateFormat("d MMM").format(day.time) + " · Dinner"
        // scrollTo serves as the condition, so idleUntil keeps trying until the row can be
        // scrolled into view.
        scene.idleUntil { scene.scrollTo(upcoming) }
        assertEquals(listOf(upcoming), scene.visibleTexts().filter { it.endsWith("Standup") || it.endsWith("Dinner") })
    }
}
