/*
 * Tests how the notes view model saves a day's notes and how a sub-note reorder goes from a
 * request in the UI state to the saved order. Both tests read the result back from the data
 * manager, so each outcome is checked in storage and not only in the view model.
 */
package app.calendar.notes

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.calendar.CalendarDataManager
import app.convert.DateConverter
import calendar.ui.reorder.ReorderDialogHidden
import calendar.ui.reorder.ReorderRequested
import calendar.viewmodel.tasks.AdsInvalidatorStub
import calendar.viewmodel.tasks.CalendarNoteActionHandler
import com.velrobex.yunocalendar.MyApplication
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class NotesViewModelTest {
    private val dm: CalendarDataManager =
        (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()

    @Test fun aNoteIsAddedToItsDayAndTheDaysNotesStopAt20000Characters() = runBlocking {
        val vm = NotesViewModel(SavedStateHandle(), dm)
        val date = LocalDate(2031, 1, 9)
        // updateNotes returns true when it adds the text. A second call with a note the day
        // already holds returns false and changes nothing.
        assertTrue(NotesViewModel.updateNotes(vm, date, "Dentist"))
        assertFalse(NotesViewModel.updateNotes(vm, date, "Dentist"))
        assertTrue(dm.getNotes(DateConverter.toCalendar(date)).isReminderEnabled)
        // The day's notes become "Dentist | " followed by the new text, then cut to 20000
        // characters. 7 + 3 + 20000 would be 20010, so the last ten x's are dropped.
        NotesViewModel.updateNotes(vm, date, "x".repeat(20_000))
        val notes = dm.getNotes(DateConverter.toCalendar(date)).notes
        assertEquals(20_000, notes.length)
        assertTrue(notes.startsWith("Dentist | xx"))
    }

    @Test fun aDaysSubNotesAreReorderedFromTheNotesList() = runBlocking {
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        dm.saveNotes(day, "Dentist | Call Anna", true)
        val vm = AdsInvalidatorStub(SavedStateHandle(), null, dm)
        val notes = dm.getNotes(day)
        // Each handler is built for the case number it is given. In this test, case 3 asks for the
        // reorder and case 0 applies the new order.
        fun ref(case: Int) = CalendarNoteActionHandler(3, vm, AdsInvalidatorStub::class.java, "", "", 0, case)
        ref(3).invoke(notes, "Dentist", 0)
        // The request holds the notes' id, their current joined text, and true.
        assertEquals(ReorderRequested(notes.id, "Dentist | Call Anna", true), vm.uiState.value)
        ref(0).invoke(notes.id, "Call Anna | Dentist", true)
        // The save runs off the test thread. The loop waits up to 2000 rounds of a 10 ms sleep
        // plus a main-looper drain, about 20 seconds at most, until the state is back to
        // ReorderDialogHidden.
        repeat(2000) { if (vm.uiState.value != ReorderDialogHidden) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Call Anna | Dentist", dm.getNotes(day).notes)
    }
}
