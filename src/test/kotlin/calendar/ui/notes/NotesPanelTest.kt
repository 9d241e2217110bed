package calendar.ui.notes

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.calendar.CalendarDataManager
import com.velrobex.yunocalendar.MyApplication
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
import start.visibleTexts

@RunWith(AppTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
class NotesPanelTest {
    /** The notes list's Edit opens the sub-note sheet; its Save keeps the edited sub-note in its place, and the list shows it. */
    @Test fun aSubNoteIsEditedInTheNotesPanelsSheet() {
        val dm = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager
        val day = Calendar.getInstance().apply { set(get(Calendar.YEAR), 0, 15) }
        runBlocking { dm.saveNotes(day, "Dentist | Call Anna", false) }
        val scene = startApp().get().scene
        scene.tap("Menu")
        scene.tap("Notes")
        scene.tap("Edit")
        val fields = scene.semanticsOwners.flatMap { generateSequence(listOf(it.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
        fields.first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Dentist" }.config[SemanticsActions.SetText].action!!(AnnotatedString("Dentist at 10"))
        scene.idle()
        scene.tap("Save")
        scene.idleUntil { "Dentist at 10" in scene.visibleTexts() }
        assertEquals(listOf("Dentist at 10", "Call Anna"), getSubNotes(dm.notesOn(day)))
        assertTrue(scene.visibleTexts().toString(), "Dentist at 10" in scene.visibleTexts())
    }
}
