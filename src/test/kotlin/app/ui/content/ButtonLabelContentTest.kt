/*
 * Renders ButtonLabelContent as the content of a Material 3 Button in an off-screen Compose scene
 * and checks the texts it shows. The helper provides the application as LocalContext so the label
 * can resolve string resources, and it closes the scene once the texts are read.
 */
package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppTestRunner
import start.visibleTexts

@RunWith(AppTestRunner::class)
class ButtonLabelContentTest {
    /** The texts that the Button label of [label] shows. */
    @Suppress("UNCHECKED_CAST")
    private fun buttonTexts(label: String): List<String> {
        // The result is cast to the RowScope lambda type that Button takes; the cast is unchecked,
        // hence the suppression.
        val content = ButtonLabelContent(DynamicString(label), 3, 0.toByte()) as @Composable RowScope.() -> Unit
        val scene = ImageComposeScene(600, 200)
        scene.setContent {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                Button(onClick = {}, content = content)
            }
        }
        // also closes the scene after its texts are read and returns those texts unchanged.
        return scene.visibleTexts().also { scene.close() }
    }

    @Test fun buttonLabelIsUpperCasedAndABlankOneShowsTheOkString() {
        assertEquals(listOf("SAVE"), buttonTexts("Save"))
        // Both cases are checked against what the scene shows, not against a returned string, so
        // the upper-casing must reach the rendered label.
        assertEquals(listOf(RuntimeEnvironment.getApplication().getString(android.R.string.ok)), buttonTexts("  "))
    }
}
