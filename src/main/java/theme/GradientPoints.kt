package theme

import androidx.compose.ui.geometry.Offset

/** Start and end of a linear gradient; an infinite end reaches the far corner of the bounds. */
data class GradientPoints(val start: Offset, val end: Offset)
