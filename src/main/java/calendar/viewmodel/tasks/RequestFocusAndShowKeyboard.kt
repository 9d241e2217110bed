package calendar.viewmodel.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.android.awaitFrame

/**
 * A value other than true does nothing. A null keyboardController skips the keyboard step without
 * error.
 */
suspend fun requestFocusAndShowKeyboard(
    shouldRequestFocus: MutableState<*>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?
) {
    // Compares the state's value with the Boolean true, so the body runs only when it
    // holds true.
    if(shouldRequestFocus.value == true) {
        // The keyboard is shown only after focus has been requested and a frame has passed; if the
        // focus request fails the keyboard step is skipped.
        try {
            focusRequester.requestFocus()
            awaitFrame()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        }

        // Showing the keyboard can fail on its own; that failure is logged and ignored.
        try {
            keyboardController?.show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
