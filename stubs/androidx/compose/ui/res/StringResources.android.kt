// Stand-in for Compose UI's Android-only string resources (the desktop build has none): reads
// the string from the resources of LocalContext, as on Android.
@file:JvmName("StringResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/** The string resource [id]. */
@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

/** The string resource [id], formatted with [formatArgs]. */
@Composable
@ReadOnlyComposable
fun stringResource(id: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getString(id, *formatArgs)
