package actions

import android.app.Activity

/** A dialog's callback on [activity]: runs [action] there while the activity is not finishing. */
class ActionCallback(val classId: Int, val activity: Activity, val action: () -> Any?) : () -> Unit {
    override fun invoke() {
        // A finishing activity skips the action, so a dialog's result never acts on a closing
        // screen.
        if (!activity.isFinishing) action()
    }
}
