package app.settings

import kotlinx.coroutines.delay

/**
 * Gives the field the focus only when auto-dismiss is set, after a 200 ms pause.
 */
suspend fun DialogState.delayedDismiss(onDismiss: androidx.compose.ui.focus.FocusRequester) {
    if ((this as TimedDialogState).autoDismiss) {
        delay(200L)
        onDismiss.requestFocus()
    }
}

/** A birthday form's state as its name field reads it. */
interface DialogState

/** [autoDismiss]: the name field takes the focus once the form is shown. */
data class TimedDialogState(val autoDismiss: Boolean) : DialogState
