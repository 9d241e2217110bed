// Kotlin entry points for Java lines that call Compose members whose JVM names carry the
// value-class mangle (Color, TextUnit…), which Java cannot name. Each hands on to the real member,
// with colours as the packed Long that the Java code holds.
package compose

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

object ValueClassCalls {
    /** style.copy(color = color). */
    @JvmStatic
    fun copyWithColor(style: TextStyle, color: Long): TextStyle = style.copy(color = Color(color.toULong()))

    /** colorScheme.onSurface. */
    @JvmStatic
    fun onSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content), called as the compiled code calls it (a 0 contentColor is the colour's content colour). */
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: androidx.compose.foundation.BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val surface: @Composable () -> Unit = {
            val background = Color(color.toULong())
            @Suppress("UNCHECKED_CAST")
            androidx.compose.material3.Surface(
                modifier ?: Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, background,
                if (contentColor == 0L) androidx.compose.material3.contentColorFor(background) else Color(contentColor.toULong()),
                androidx.compose.ui.unit.Dp(tonalElevation), androidx.compose.ui.unit.Dp(shadowElevation), border,
                content as @Composable () -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit)(composer, 0)
    }
}
