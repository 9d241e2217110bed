// Stand-in for androidx.compose.ui.res' Android colour and dimension readers (absent from the desktop build):
// each reads the resource through LocalContext's Resources.
package androidx.compose.ui.res

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@ReadOnlyComposable
fun colorResource(@ColorRes id: Int): Color {
    val context = LocalContext.current
    return Color(context.resources.getColor(id, context.theme))
}

/** The dimension in pixels divided by the display density. */
@Composable
@ReadOnlyComposable
fun dimensionResource(@DimenRes id: Int): Dp {
    val resources = LocalContext.current.resources
    return (resources.getDimension(id) / resources.displayMetrics.density).dp
}
