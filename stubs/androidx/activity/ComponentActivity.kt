// Stand-in for androidx.activity.ComponentActivity (Android-only, not served on the registry):
// a plain Activity that keeps the Compose scene that setContent made, so a start or a test can
// draw it and click in it, and that is a LifecycleOwner whose lifecycle (lifecycle-runtime's
// LifecycleRegistry) follows the activity's own callbacks.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The activity-result launchers that [registerForActivityResult] made. */
    val activityResultRegistry by lazy { androidx.activity.result.ActivityResultRegistry(this) }

    /**
     * The library throws IllegalStateException when this is called once the activity is started;
     * this stub registers at any time.
     */
    fun <I, O> registerForActivityResult(
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
        callback: androidx.activity.result.ActivityResultCallback<O>,
    ): androidx.activity.result.ActivityResultLauncher<I> = activityResultRegistry.register(contract, callback)

    @Deprecated("Deprecated in Android")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // The result reaches the callback at once here, even while stopped; the library holds it
        // until the activity starts again.
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            @Suppress("DEPRECATION")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The scene that [androidx.activity.compose.setContent] composed into; null before it. */
    var composeScene: ImageComposeScene? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        composeScene?.close()
        composeScene = null
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
