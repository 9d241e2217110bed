package messages

import android.app.Activity
import android.app.AlertDialog

/** Shows a short message over a screen, with OK; [show]'s callback runs once it closes. */
class MessageDisplay private constructor() {
    fun show(activity: Activity, message: String, onDismiss: () -> Unit) {
        // A finishing activity gets no dialog, so onDismiss is never called.
        if (activity.isFinishing) return
        // A null OK listener just dismisses, which still runs onDismiss.
        AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onDismiss() }.show()
    }

    companion object {
        private val instance = MessageDisplay()

        @JvmStatic fun getInstance(): MessageDisplay = instance
    }
}
