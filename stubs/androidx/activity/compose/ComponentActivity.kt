// Stand-in for androidx.activity.compose.setContent (Android-only, not served): composes the
// content into an off-screen ImageComposeScene of a phone's size instead of the window, and keeps
// the scene on the activity. The content gets the activity as LocalContext, LocalLifecycleOwner and
// LocalViewModelStoreOwner.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

const val SCREEN_WIDTH_PX = 720
const val SCREEN_HEIGHT_PX = 1520

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val scene = composeScene ?: ImageComposeScene(SCREEN_WIDTH_PX, SCREEN_HEIGHT_PX, Density(2f))
        .also { composeScene = it }
    scene.setContent { CompositionLocalProvider(
        LocalContext provides this, LocalLifecycleOwner provides this, LocalViewModelStoreOwner provides this,
        content = content,
    ) }
}
