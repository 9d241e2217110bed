/*
 * Runs Compose tap detection and passes on only long presses to onLongPress.
 */
package app.main

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectLongPress(onLongPress: () -> Unit) {
    detectTapGestures(
        onLongPress = {
            onLongPress()
        }
    )
}
