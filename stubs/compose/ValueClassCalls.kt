// Kotlin entry points for Java lines that call Compose members whose JVM names carry the
// value-class mangle (Color, TextUnit…), which Java cannot name. Each hands on to the real member,
// with colours as the packed Long that the Java code holds.
package compose

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object ValueClassCalls {
    /** style.copy(color = color). */
    @JvmStatic
    fun copyWithColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

    /** colorScheme.onSurface. */
    @JvmStatic
    fun onSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()

    /** Icon(imageVector, contentDescription, modifier, tint), called with the composer as the compiled code calls it. */
    @JvmStatic
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = { Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
