// Stand-in for foundation-layout's size modifiers (SizeKt) under the shortened name that the Java
// code calls them by; each member hands on to the real modifier.
@file:Suppress("ClassName")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object c_2 {
    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** size(size dp). */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(androidx.compose.ui.unit.Dp(size))

    /** wrapContentHeight(). */
    @JvmStatic
    fun r(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(align) with defaults: bit 0 of [defaults] leaves out align (centre). */
    @JvmStatic
    fun s(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
        modifier.wrapContentSize(if (defaults and 1 != 0) Alignment.Center else align!!)
}
