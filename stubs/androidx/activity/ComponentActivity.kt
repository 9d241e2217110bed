// Stand-in for androidx.activity.ComponentActivity (Android-only, not served on the registry):
// a plain Activity that keeps the Compose scene that setContent made, so a start or a test can
// draw it and click in it.
package androidx.activity

import android.app.Activity
import androidx.compose.ui.ImageComposeScene

open class ComponentActivity : Activity() {
    /** The scene that [androidx.activity.compose.setContent] composed into; null before it. */
    var composeScene: ImageComposeScene? = null

    override fun onDestroy() {
        composeScene?.close()
        composeScene = null
        super.onDestroy()
    }
}
