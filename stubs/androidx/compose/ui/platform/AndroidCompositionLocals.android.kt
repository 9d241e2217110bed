// Stand-in for Compose UI's Android-only LocalContext and LocalConfiguration (the desktop build has
// none): the Context that the composition belongs to and its Configuration, which setContent provides.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/** The Context of the activity whose content is being composed. */
val LocalContext = staticCompositionLocalOf<Context> {
    error("CompositionLocal LocalContext not present")
}

/** The Configuration of that activity: its screen's size among others. */
val LocalConfiguration = compositionLocalOf<Configuration> {
    error("CompositionLocal LocalConfiguration not present")
}
