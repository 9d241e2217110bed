package calendar.ui.notes

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.calendar.CalendarDataManager
import app.calendar.MonthGrid
import app.calendar.scheduleBirthdayReminder
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.idle
import start.idleUntil
import start.scene
import start.startApp
import start.tap
import start.type
import start.visibleTexts

@RunWith(AppTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class NotesPanelTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Fetched from the provider on every use.
     */
    private val dm get() = app.generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }

    /** The notes list of [day]'s year, opened from the drawer. */
    private fun notesListOf(day: Calendar) = startApp().get().scene.apply {
        tap("Menu")
        tap("Notes")
        tap("${day[Calendar.YEAR]}")
        // "Reorder" shows once the year's list has loaded.
        idleUntil { "Reorder" in visibleTexts() }
    }

    /** A note typed into a day's note field and added with "+" is kept under the day, and the day's page, opened again, lists it. */
    @Test fun aNoteTypedUnderADayIsAddedAndItsPageListsIt() {
        val activity = startApp().get()
        // The first of the days 10 to 19 found on screen.
        val day = (10..19).first { "$it" in activity.scene.visibleTexts() }
        activity.scene.tap("$day")
        activity.scene.type(activity.getString(R.string.notes), "Dentist at 10")
        activity.scene.tap("+")
        activity.scene.idleUntil { "• Dentist at 10" in activity.scene.visibleTexts() }
        assertTrue(activity.scene.visibleTexts().toString(), "• Dentist at 10" in activity.scene.visibleTexts())
        // The note is stored under the same day number in the current month.
        assertEquals("Dentist at 10", dm.notesOn(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, day) }).notes)
    }

    /** A sub-note's Delete asks first: Cancel keeps it, OK takes it off its day, and the list shows the rest. */
    @Test fun aSubNoteIsDeletedFromTheNotesListOnceConfirmed() {
        // Month 0 is January: the 15th of January this year.
        val day = Calendar.getInstance().apply { set(get(Calendar.YEAR), 0, 15) }
        // Sub-notes are kept in one string joined by " | "; false leaves the reminder off.
        runBlocking { dm.saveNotes(day, "Dentist | Call Anna", false) }
        val scene = notesListOf(day)
        // The first Delete belongs to the first sub-note, "Dentist".
        scene.tap("Delete")
        scene.tap("Cancel")
        // Cancel must leave the stored notes as they were.
        assertEquals("Dentist | Call Anna", dm.notesOn(day).notes)
        scene.tap("Delete")
        scene.tap("OK")
        scene.idleUntil { "Dentist" !in scene.visibleTexts() }
        assertEquals("Call Anna", dm.notesOn(day).notes)
        assertTrue(scene.visibleTexts().toString(), "Dentist" !in scene.visibleTexts() && "Call Anna" in scene.visibleTexts())
    }

    /** A day's reminder switched off in the notes list cancels its alarm; switched on again, the alarm is set again. */
    @Test fun aDaysReminderSwitchedOffInTheNotesListCancelsItsAlarm() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Note alarms are told apart by their intent data starting with "reminder:note_".
        fun noteAlarms() = alarms.scheduledAlarms.filter { shadowOf(it.operation).savedIntent.dataString.orEmpty().startsWith("reminder:note_") }
        val day = daysFromNow(2)
        // One note alarm must exist before the switch is tried.
        runBlocking { dm.scheduleBirthdayReminder(day, "Exam", true) }
        assertEquals(1, noteAlarms().size)
        val scene = notesListOf(day)
        scene.tap("Reminder")
        // Wait for the stored flag to change before the alarms are checked.
        scene.idleUntil { !dm.notesOn(day).isReminderEnabled }
        assertEquals(emptyList<Any>(), noteAlarms())
        scene.tap("Reminder")
        scene.idleUntil { dm.notesOn(day).isReminderEnabled }
        assertEquals(1, noteAlarms().size)
    }

    /** In the notes list's sheet, another day picked moves the sub-note there: its old day keeps only the other one. */
    @Test fun aSubNoteIsMovedToAnotherDayFromTheNotesListsSheet() {
        val day = Calendar.getInstance().apply { set(get(Calendar.YEAR), 1, 3) }
        // Both days are in the same year, so the year tab opened for day also holds other.
        val other = Calendar.getInstance().apply { set(get(Calendar.YEAR), 0, 15) }
        runBlocking { dm.saveNotes(day, "Dentist | Call Anna", false); dm.saveNotes(other, "Gym", false) }
        moveFirstSubNoteFromTheListsSheet(day, other)
        assertEquals("Call Anna", dm.notesOn(day).notes)
        // The moved sub-note goes after the sub-note already on the target day.
        assertEquals("Gym | Dentist", dm.notesOn(other).notes)
    }

    /** A sub-note moved from the notes list's sheet to a day without notes keeps its reminder there. */
    @Test fun aSubNoteMovedFromTheNotesListsSheetKeepsItsReminder() {
        // clear() drops the current time of day, so only the date is set.
        val day = Calendar.getInstance().apply { clear(); set(2040, 1, 3) }
        val other = Calendar.getInstance().apply { clear(); set(2040, 0, 15) }
        runBlocking { dm.saveNotes(day, "Dentist | Call Anna", true) }
        moveFirstSubNoteFromTheListsSheet(day, other)
        assertEquals("Dentist", dm.notesOn(other).notes)
        assertTrue(dm.notesOn(other).isReminderEnabled)
    }

    /** The first sub-note of [day] moved to [other] (its day picked in the sheet's date picker) and saved. */
    private fun moveFirstSubNoteFromTheListsSheet(day: Calendar, other: Calendar) {
        val scene = notesListOf(day)
        scene.tap("Edit")
        // The list's sheet shows its date in the default locale's medium format, which is the text
        // tapped here.
        fun shown(c: Calendar) = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(c.time)
        scene.tap(shown(day))
        scene.idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // updateDate takes a 0-based month, as Calendar does.
        picker.updateDate(other[Calendar.YEAR], other[Calendar.MONTH], other[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scene.idleUntil { shown(other) in scene.visibleTexts() }
        scene.tap("Save")
        // Waits until the old day has lost the moved sub-note, that is, until the save has been
        // stored.
        scene.idleUntil { dm.notesOn(day).notes == "Call Anna" }
    }

    /** A day's sub-note edited with another day picked moves there with its text: the old day keeps only its other sub-note. */
    @Test fun aSubNoteMovedToAnotherDayKeepsItsTextThereAndLeavesItsOldDay() {
        val activity = startApp().get()
        val scene = activity.scene
        val shown = (10..19).first { "$it" in scene.visibleTexts() }
        val day = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, shown) }
        // Five days on stays inside the month: at most 19 + 5 = 24, and every month has a 24th.
        val other = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, shown + 5) }
        // The day's sheet shows the date key built with a 1-based month, not the medium date
        // format.
        fun key(c: Calendar) = MonthGrid.dateKey(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH])
        runBlocking { dm.saveNotes(day, "Dentist | Call Anna", false) }
        scene.tap("$shown")
        scene.tap("Edit")
        scene.tap(key(day))
        scene.idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(other[Calendar.YEAR], other[Calendar.MONTH], other[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scene.idleUntil { key(other) in scene.visibleTexts() }
        scene.tap(activity.getString(R.string.save))
        // Waits until the save has reached the target day.
        scene.idleUntil { dm.notesOn(other).notes.isNotEmpty() }
        assertEquals("Dentist", dm.notesOn(other).notes)
        assertEquals("Call Anna", dm.notesOn(day).notes)
    }

    /** The notes list's Edit opens the sub-note sheet; its Save keeps the edited sub-note in its place, and the list shows it. */
    @Test fun aSubNoteIsEditedInTheNotesPanelsSheet() {
        val dm = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        val day = Calendar.getInstance().apply { set(get(Calendar.YEAR), 0, 15) }
        runBlocking { dm.saveNotes(day, "Dentist | Call Anna", false) }
        val scene = startApp().get().scene
        scene.tap("Menu")
        scene.tap("Notes")
        scene.tap("Edit")
        // Collects every semantics node, level by level, until a level has no children; the
        // unmerged tree is walked so each text field is a node of its own.
        val fields = scene.semanticsOwners.flatMap { generateSequence(listOf(it.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
        // Replaces the text of the field that holds "Dentist".
        fields.first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Dentist" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Dentist at 10"))
        // Lets the new text apply before Save reads it.
        scene.idle()
        scene.tap("Save")
        scene.idleUntil { "Dentist at 10" in scene.visibleTexts() }
        assertEquals(listOf("Dentist at 10", "Call Anna"), getSubNotes(dm.notesOn(day)))
        assertTrue(scene.visibleTexts().toString(), "Dentist at 10" in scene.visibleTexts())
    }
}
