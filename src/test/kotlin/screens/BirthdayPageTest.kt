package screens

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.MyApplication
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

@OptIn(ExperimentalComposeUiApi::class)
@RunWith(AppTestRunner::class)
class BirthdayPageTest {
    /** The birthday form's confirm (ConfirmButtonEnabledContent) asks for a name and date, then saves the birthday. */
    @Test fun theBirthdayFormConfirmsOnceANameAndDateAreEntered() {
        val scene = startApp().get().scene
        scene.tap("Menu")
        scene.tap("Birthdays")
        assertTrue(scene.visibleTexts().toString(), "Enter a name and date" in scene.visibleTexts())
        val fields = scene.semanticsOwners.flatMap { generateSequence(listOf(it.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
            .filter { SemanticsActions.SetText in it.config }
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Anna"))
        fields[2].config[SemanticsActions.SetText].action!!(AnnotatedString("19900512"))
        scene.idle()
        scene.tap("Save")
        val dm = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        scene.idleUntil { runBlocking { dm.getBirthdays() }.isNotEmpty() }
        assertEquals(listOf(Birthday("19900512", "Anna")), runBlocking { dm.getBirthdays() })
    }
}
