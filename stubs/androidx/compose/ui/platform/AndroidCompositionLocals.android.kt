// Stand-in for Compose UI's Android-only LocalContext (the desktop build has none): the Context
// that the composition belongs to, which setContent provides.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context of the activity whose content is being composed. */
val LocalContext = staticCompositionLocalOf<Context> {
    error("CompositionLocal LocalContext not present")
}
