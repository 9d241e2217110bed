/*
 * Waits 200 ms, then requests focus, only when the trigger cast to FocusTriggerState has
 * shouldFocus set.
 */
package calendar.viewmodel.tasks

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun delayedCallbackSuspend(
    loginAsGuest: FocusTrigger,
    noLocationPermission: FocusRequester
) {
    if((loginAsGuest as FocusTriggerState).shouldFocus) {
        delay(200L)
        noLocationPermission.requestFocus()
    }
}
