/*
 * Tests notes, note reminders, birthdays, and backup and restore, through the data manager, the
 * notes view models and their tasks, and the settings screen for restore. A day's note holds
 * sub-notes joined with " | ", and one birthday row per date holds names joined with "§".
 * Reminders and birthday alarms are checked on the shadow alarm manager. Task objects are invoked
 * directly with the runBlocking scope.
 */
package app.calendar

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.velrobex.yunocalendar.R
import org.robolectric.shadows.ShadowDialog
import start.idleUntil
import start.nextScreen
import start.scene
import start.startApp
import start.tap
import android.net.Uri
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import androidx.lifecycle.SavedStateHandle
import app.calendar.coroutines.BackupRestoreContinuation
import app.calendar.coroutines.CalendarViewModel
import app.calendar.coroutines.NotesBackup
import app.calendar.settings.LastBirthdaySyncReader
import app.state.SaveStatus
import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.viewmodel.tasks.DeleteCalendarNotesTask
import calendar.viewmodel.tasks.EditSubNoteTask
import calendar.viewmodel.tasks.LoadingState
import app.date.CalendarDate
import calendar.viewmodel.tasks.ResetDataTask
import calendar.viewmodel.tasks.saveCalendarNotes
import calendar.viewmodel.tasks.saveNotes
import app.calendar.settings.LastNoteSyncReader
import app.util.EventListUtils
import alarm.BirthdayAlarms
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.data.model.getSubNotes
import com.velrobex.yunocalendar.revamp.exception.AddEditBirthdayException
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class NotesAndBirthdaysTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val dm: CalendarDataManager get() = app.generatedComponent().calendarDataManagerProvider.get()
    /**
     * Re-read on each access, so every check sees the alarms scheduled at that moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private fun daysFromNow(days: Int) = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
    /**
     * Writes the text into the cache directory and returns a file Uri, which the restore code
     * reads like a picked document.
     */
    private fun file(name: String, text: String) = Uri.fromFile(File(app.cacheDir, name).apply { writeText(text) })

    @Test fun subNotesAreAddedEditedAndAnEmptiedNoteDeletesTheDay() = runBlocking {
        val vm = AdsInvalidatorStub(SavedStateHandle(), null, dm)
        val day = daysFromNow(3)
        // The day has an id even before any note is saved for it.
        val key = dm.getNotes(day).id
        // " | " splits the text into two sub-notes.
        vm.saveNotes(key, "Dentist | Call Anna", false)
        assertEquals(SaveStatus.SUCCESS, vm.saveState.value)
        assertEquals(listOf("Dentist", "Call Anna"), getSubNotes(dm.getNotes(day)))
        vm.saveCalendarNotes(dm.getNotes(day).copy(notes = "Dentist at 10 | Call Anna"), false)
        assertEquals("Dentist at 10", getSubNotes(dm.getNotes(day))[0])
        // Saving empty text with the reminder off leaves the day's note empty.
        dm.scheduleBirthdayReminder(day, "", false)
        assertEquals("", dm.getNotes(day).notes)
        vm.saveNotes(key, "Call Ben", false)
        // After one more save, the delete task clears the day, leaving no stored notes at all.
        DeleteCalendarNotesTask(vm, day, null).invoke(this)
        assertTrue(dm.getCalendarNotes().isEmpty())
    }

    @Test fun theNotesListShowsAYearLatestFirstAndItsResetClearsEveryNoteAndItsReminder() = runBlocking {
        // A note ahead with a reminder, a past note and a note in a later year.
        dm.scheduleBirthdayReminder(daysFromNow(4), "Exam", true)
        dm.scheduleBirthdayReminder(daysFromNow(-4), "Trip", false)
        dm.scheduleBirthdayReminder(Calendar.getInstance().apply { set(2031, 0, 9) }, "Move", false)
        val vm = AdsInvalidatorStub(SavedStateHandle(), null, dm)
        vm.reload().join()
        // The list opens on the current year, even though a later year is present.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), vm.years.value[0])
        // Selecting the later year's index lists only that year's note.
        vm.onYearClick(vm.years.value.indexOf(2031)).join()
        assertEquals(listOf("Move"), vm.notesList.value.map { it.notes })
        ResetDataTask(vm, null).invoke(this)
        // Reset removes the notes and the scheduled reminder alarm.
        assertTrue(dm.getCalendarNotes().isEmpty() && alarms.isEmpty())
    }

    @Test fun anEditedSubNoteIsSavedUnderTheDialogsDateWithoutAReminderForAPastDay() = runBlocking {
        val vm = AdsInvalidatorStub(SavedStateHandle(), null, dm)
        val day = daysFromNow(3)
        dm.saveNotes(day, "Dentist | Call Anna", true)
        val past = daysFromNow(-3)
        // Moves the dialog's date to a past day. CalendarDate takes a 1-based month, hence the + 1
        // on Calendar.MONTH.
        vm._addEditNotesDialogUiData.value = vm.addEditNotesDialogUiData.value
            .copy(selectedDate = CalendarDate(past[Calendar.YEAR], past[Calendar.MONTH] + 1, past[Calendar.DAY_OF_MONTH]))
        // Replaces sub-note index 1, and the whole note is written under the dialog's date rather
        // than the original day.
        EditSubNoteTask(dm.getNotes(day), 1, "Call Ben", "Call Ben", vm, null).invoke(this)
        assertEquals(listOf("Dentist", "Call Ben"), getSubNotes(dm.getNotes(past)))
        // The reminder is dropped because the new day is in the past.
        assertFalse(dm.getNotes(past).isReminderEnabled)
        assertEquals(LoadingState.SUCCESS, vm.addEditNotesDialogUiData.value.state)
    }

    @Test fun aNoteReminderIsSetOnlyAheadAndCancelledWithIt() = runBlocking {
        val ahead = daysFromNow(5)
        dm.scheduleBirthdayReminder(ahead, "Exam", true)
        // Five days ahead: the flag is stored and one alarm is scheduled.
        assertTrue(dm.getNotes(ahead).isReminderEnabled)
        assertEquals(1, alarms.size)
        val past = daysFromNow(-5)
        dm.scheduleBirthdayReminder(past, "Trip", true)
        // Five days back: the flag is refused and no alarm is added, so the count stays at one.
        assertFalse(dm.getNotes(past).isReminderEnabled)
        assertEquals(1, alarms.size)
        dm.scheduleBirthdayReminder(ahead, "Exam", false)
        assertTrue(alarms.isEmpty())
    }

    @Test fun birthdayNamesShareTheirDateAndEachHasOneAlarmUntilCancelled() = runBlocking {
        dm.addBirthdayContentToDb("19900512", "Anna")
        dm.addBirthdayContentToDb("19900512", "Ben")
        // Two names on one date share one row, joined with "§".
        assertEquals("Anna§Ben", dm.birthdayDao.getBirthday("19900512").content)
        // Looked up in a later year on the same month and day (Calendar month index 4 for the
        // key's 05), both names come back in the order they were added.
        assertEquals(listOf("Anna", "Ben"), dm.birthdaysOn(Calendar.getInstance().apply { set(2031, 4, 12) })!!.map { it.content })
        // Adding a name already stored on that date fails with AddEditBirthdayException.
        assertTrue(runCatching { dm.addBirthdayContentToDb("19900512", "Ben") }.exceptionOrNull() is AddEditBirthdayException)
        dm.addBirthdayContentToDb("19850101", "Carl")
        // Two dates give two alarms, one per date rather than one per name.
        assertEquals(2, alarms.size)
        // An empty name list removes the date's row.
        dm.saveBirthdayContents("19850101", emptyList())
        assertEquals(listOf(Birthday("19900512", "Anna§Ben")), dm.getBirthdays())
        var done = false
        // The callback runs once cancelling is done, and no alarm is left afterwards.
        BirthdayAlarms.cancelAlarmsForBirthday(app) { done = true }
        assertTrue(done && alarms.isEmpty())
    }

    @Test fun anExportedBackupRestoresTheSameNotesAndBirthdays() = runBlocking {
        dm.scheduleBirthdayReminder(daysFromNow(2), "Dentist | Call Anna", true)
        dm.addBirthdayContentToDb("19900512", "Anna")
        val notes = dm.getCalendarNotes()
        val uri = file("backup.json", "")
        val vm = CalendarViewModel(null, dm)
        NotesBackup(vm, uri, null).invoke(this)
        // Removes the note and the birthday, so the restore has to bring them back.
        dm.deleteNotes(daysFromNow(2))
        dm.saveBirthdayContents("19900512", emptyList())
        BackupRestoreContinuation(vm, uri, null).invoke(this)
        assertEquals(notes, dm.getCalendarNotes())
        assertEquals(listOf(Birthday("19900512", "Anna")), dm.getBirthdays())
    }

    /** A file that isn't a backup, picked from the settings' restore, shows its error and the app goes on; a notes file then restores with its dialog. */
    @Test fun aWrongFileOnRestoreShowsTheErrorAndTheAppGoesOn() {
        val activity = startApp().get()
        activity.scene.tap("Menu")
        activity.scene.tap("App settings")
        // Opens restore from settings, answers the document picker with the given file, and waits
        // for a newly shown dialog. before holds the last dialog, so an older one is not taken for
        // the result.
        fun restore(file: Uri): AlertDialog {
            val before = ShadowDialog.getLatestDialog()
            activity.scene.tap("Restore notes and birthdays")
            val pick = activity.nextScreen(forResult = true)
            assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(file))
            activity.scene.idleUntil { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true } }
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        // A header that matches no known backup layout produces the error message.
        val error = restore(file("other.csv", "date,text\n"))
        assertEquals("Invalid backup file.", shadowOf(error).message.toString())
        // Dismissing the error must leave the settings screen usable for a second restore.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val restored = restore(file("notes.csv", "id,notes\n20270105,Dentist\n"))
        assertEquals(activity.getString(R.string.title_note_restore_success), shadowOf(restored).title.toString())
        assertEquals(listOf("20270105" to "Dentist"), runBlocking { dm.getCalendarNotes() }.map { it.id to it.notes })
    }

    @Test fun legacyNotesAndBirthdayCsvFilesAreImported() = runBlocking {
        // The format is chosen from the file's header, and the row with empty text is not
        // imported.
        assertEquals(BackupFormat.LEGACY_NOTES, restoreBackupFile(dm, file("notes.csv", "id,notes\n20270105,Dentist\n20270106,\n")))
        assertEquals(listOf("20270105" to "Dentist"), dm.getCalendarNotes().map { it.id to it.notes })
        assertEquals(BackupFormat.LEGACU_BIRTHDAY, restoreBackupFile(dm, file("birthdays.csv", "id,content\n19900512,Anna\n")))
        assertEquals(listOf(Birthday("19900512", "Anna")), dm.getBirthdays())
        // An unknown header throws with the same message the dialog shows.
        assertEquals("Invalid backup file.", runCatching { restoreBackupFile(dm, file("other.csv", "date,text\n")) }.exceptionOrNull()?.message)
    }

    @Test fun theLastSyncLabelsReadTheStoredTimes() = runBlocking {
        val store = dm.getNoteDao()
        // With no stored time, the note reader gives 0.
        assertEquals(0L, LastNoteSyncReader(store).read(emptyPreferences()))
        // Writes the birthday time straight into the DAO's primary store.
        store.primaryStore.edit { it[EventListUtils.preferenceKey("LAST_BIRTHDAY_SYNC_DISPLAY")] = 42L }
        // The birthday reader returns 42 although it is handed empty preferences, so it reads the
        // primary store itself.
        assertEquals(42L, LastBirthdaySyncReader(store).read(emptyPreferences()))
        // The note reader takes its time from the preferences it is given.
        assertEquals(7L, LastNoteSyncReader(store).read(preferencesOf(EventListUtils.preferenceKey("LAST_NOTE_SYNC_DISPLAY") to 7L)))
    }
}
