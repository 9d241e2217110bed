// Stand-in for androidx.activity.compose.setContent (Android-only, not served): composes the
// content into an off-screen ImageComposeScene of the configuration's screen size (at density 2)
// instead of the window, and keeps the scene on the activity. The content gets the activity as
// LocalContext, LocalLifecycleOwner and LocalViewModelStoreOwner, and its configuration as
// LocalConfiguration. As on Android, global snapshot changes are applied on the main looper
// (Compose desktop would apply them on AWT's thread, racing the scene on the main thread), and the
// composition's effects run on the main thread (a coroutine that resumes from another thread comes
// back through the main looper).
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/** Takes the place of Compose desktop's global snapshot manager, once, before it starts. */
private val mainLooperSnapshots: Unit by lazy {
    val manager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
    val started = manager.getDeclaredField("started").apply { isAccessible = true }.get(null) as AtomicInteger
    if (started.compareAndSet(0, 1)) {
        val handler = Handler(Looper.getMainLooper())
        // One apply waits in the queue at a time; a queue emptied between tests doesn't leave it marked as waiting.
        val apply = Runnable { Snapshot.sendApplyNotifications() }
        Snapshot.registerGlobalWriteObserver {
            if (!handler.hasCallbacks(apply)) handler.post(apply)
        }
    }
}

/**
 * The parent is ignored here; the library's setContent composes under it when one is given.
 */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    mainLooperSnapshots
    val screen = resources.configuration
    val scene = composeScene ?: ImageComposeScene(screen.screenWidthDp * 2, screen.screenHeightDp * 2, Density(2f), Dispatchers.Main.immediate)
        .also { composeScene = it }
    scene.setContent { CompositionLocalProvider(
        LocalContext provides this, LocalLifecycleOwner provides this, LocalViewModelStoreOwner provides this, LocalConfiguration provides screen,
        content = content,
    ) }
}
