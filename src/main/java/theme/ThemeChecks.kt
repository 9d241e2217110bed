package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.luminance

/** A light theme has a background whose luminance is above one half. */
fun isLightTheme(colorScheme: ColorScheme): Boolean = colorScheme.background.luminance() > 0.5f
