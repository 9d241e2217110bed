// Stand-in for foundation-layout's padding modifiers (PaddingKt) under the shortened name that the
// Java code calls them by. Java cannot call the real ones, whose JVM names carry the Dp mangle, so
// each member takes the sizes in dp as the Float the callers hold and hands them on as Dp.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object a_2 {
    /** padding(horizontal, vertical). */
    @JvmStatic
    fun l(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** padding(horizontal, vertical) with defaults: bit 0 of [defaults] leaves out horizontal, bit 1 vertical. */
    @JvmStatic
    fun m(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(
            horizontal = if (defaults and 1 != 0) Dp(0f) else Dp(horizontal),
            vertical = if (defaults and 2 != 0) Dp(0f) else Dp(vertical),
        )
}
