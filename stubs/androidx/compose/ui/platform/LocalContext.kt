// Stand-in for androidx.compose.ui.platform.LocalContext (Android-only part of compose-ui, absent
// from the desktop build): the Context that the composition runs in, provided by setContent.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> {
    error("CompositionLocal LocalContext not present")
}
