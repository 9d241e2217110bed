package app.settings

import kotlinx.coroutines.delay

/**
 * Dismisses only when auto-dismiss is set, after a 200 ms pause.
 */
suspend fun DialogState.delayedDismiss(onDismiss: q0.o_2) {
    if ((this as TimedDialogState).autoDismiss) {
        delay(200L)
        onDismiss.b()
    }
}
