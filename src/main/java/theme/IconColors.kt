package theme

import androidx.compose.ui.graphics.Color

/** The tints of the top bar's icons, as the packed colour values that the compiled calls pass. */
object IconColors {
    /** No tint: the icon keeps its own colour. */
    @JvmField
    val defaultTint: Long = Color.Unspecified.value.toLong()
}
