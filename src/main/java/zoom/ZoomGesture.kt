package zoom

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZoomState

/** The zoom a gesture starts from, and whether pinching is allowed. */
data class ZoomSpec(val scale: Float, val isEnabled: Boolean)

/**
 * Reports pinch zooms while the spec allows them and the current zoom state is enabled: each
 * gesture step gives onZoom the spec's scale times the pinch's zoom factor.
 */
fun Modifier.zoomGesture(zoomState: MutableState<() -> ZoomState>, spec: ZoomSpec, onZoom: (Float) -> Unit): Modifier {
    /**
     * With pinching off, the modifier is returned unchanged and no pointer input is added.
     */
    if (!spec.isEnabled) return this
    /**
     * Keyed on the spec, so a new scale or setting restarts the detector with it.
     */
    return this.pointerInput(spec) {
        // The zoom state is read at each step, so turning it off stops reports mid-gesture. For
        // example, scale 2 and a 1.5 pinch report 3.
        detectTransformGestures { _, _, zoom, _ ->
            if (zoomState.value().isEnabled) onZoom(spec.scale * zoom)
        }
    }
}
