/*
 * Requests focus whenever the window's focus flag, read through snapshotFlow, becomes true,
 * including the first value, and suspends until cancelled.
 */
package calendar.viewmodel.tasks

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.WindowInfo

suspend fun flowSinkSuspend(
    googleAdsPayload: WindowInfo,
    signOut: FocusRequester
) {
    snapshotFlow {
        googleAdsPayload.isWindowFocused
    }.collect { isFocused ->
        if (isFocused) {
            signOut.requestFocus()
        }
    }
}
