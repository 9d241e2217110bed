/*
 * Adds, deletes and searches birthdays on the Birthdays page, reached from a cold start by tapping
 * Menu, then Birthdays. Each test checks the stored list by reading it back through the app
 * component's calendarDataManagerProvider. For the delete and search tests, the birthdays() helper
 * saves the starting list before startApp, so the page opens with it already loaded.
 */
package screens

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.velrobex.calendardatamodel.model.birthday.Birthday
import com.velrobex.yunocalendar.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.AppTestRunner
import start.idle
import start.idleUntil
import start.scene
import start.startApp
import start.tap
import start.type
import start.visibleTexts

/**
 * The opt-in covers the first test's direct read of the scene's semanticsOwners.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(AppTestRunner::class)
class BirthdayPageTest {
    /** The birthday form's confirm (ConfirmButtonEnabledContent) asks for a name and date, then saves the birthday and empties the form. */
    @Test fun theBirthdayFormConfirmsOnceANameAndDateAreEntered() {
        val scene = startApp().get().scene
        scene.tap("Menu")
        scene.tap("Birthdays")
        assertTrue(scene.visibleTexts().toString(), "Enter a name and date" in scene.visibleTexts())
        // Gathers every node level by level: the sequence starts with the root list, steps down to
        // all children, and ends when a level is empty. Keeping only nodes with SetText leaves the
        // text fields in top-down tree order.
        val fields = scene.semanticsOwners.flatMap { generateSequence(listOf(it.unmergedRootSemanticsNode)) { l -> l.flatMap { n -> n.children }.ifEmpty { null } }.flatten() }
            .filter { SemanticsActions.SetText in it.config }
        // The name goes to index 1 and the date to index 2, skipping index 0, so these indices
        // follow the level order above. SetText writes a value without tapping the field.
        fields[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Anna"))
        fields[2].config[SemanticsActions.SetText].action!!(AnnotatedString("19900512"))
        // Settles the form so the Save tap sees both values.
        scene.idle()
        scene.tap("Save")
        val dm = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent().calendarDataManagerProvider.get()
        // The save ends on another thread. idleUntil gives up silently after its rounds, so the
        // assertEquals below is what fails.
        scene.idleUntil { runBlocking { dm.getBirthdays() }.isNotEmpty() }
        // Birthday takes the date first, then the name.
        assertEquals(listOf(Birthday("19900512", "Anna")), runBlocking { dm.getBirthdays() })
        // The saved birthday leaves the add form empty.
        scene.idleUntil { "19900512" !in scene.visibleTexts() }
        // Needed because idleUntil returns without failing when the date never clears.
        assertFalse("19900512" in scene.visibleTexts())
    }

    /**
     * Saves the list, then returns the same data manager so the caller can read the store back.
     */
    private fun birthdays(vararg birthdays: Birthday) = (RuntimeEnvironment.getApplication() as MyApplication).generatedComponent()
        .calendarDataManagerProvider.get().also { dm -> runBlocking { dm.saveBirthdays(birthdays.toList()) } }

    /** EventDispatcher 23: a birthday's Delete asks first, and only the confirm deletes it (TaggedLambda 6). */
    @Test fun aBirthdayIsDeletedOnlyAfterItsConfirm() {
        val dm = birthdays(Birthday("19900512", "Anna"))
        val scene = startApp().get().scene
        scene.tap("Menu")
        scene.tap("Birthdays")
        scene.tap("Delete Anna")
        // The confirm is a platform AlertDialog, fetched as the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Until the confirm is pressed, Anna is still stored.
        assertEquals(listOf(Birthday("19900512", "Anna")), runBlocking { dm.getBirthdays() })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        scene.idleUntil { "Delete Anna" !in scene.visibleTexts() }
        assertEquals(emptyList<Birthday>(), runBlocking { dm.getBirthdays() })
    }

    /** EventDispatcher 24: the search field keeps the birthdays whose names hold the text. */
    @Test fun aBirthdayIsSearched() {
        birthdays(Birthday("19900512", "Anna"), Birthday("19850301", "Ben"))
        val scene = startApp().get().scene
        scene.tap("Menu")
        scene.tap("Birthdays")
        scene.idleUntil { "Ben" in scene.visibleTexts() }
        // type appends "Ann" to the field labelled Search. It is part of "Anna" but not of "Ben".
        scene.type("Search", "Ann")
        scene.idleUntil { "Ben" !in scene.visibleTexts() }
        assertTrue(scene.visibleTexts().toString(), "Anna" in scene.visibleTexts() && "Ben" !in scene.visibleTexts())
    }
}
