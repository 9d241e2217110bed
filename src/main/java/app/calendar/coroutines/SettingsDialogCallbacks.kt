package app.calendar.coroutines

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity

/** A dialog's confirming button on [activity]: runs [onConfirm] (kind 1: the settings' confirmations). */
class DialogResultCallback(@JvmField val activity: Main2Activity, private val onConfirm: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The result of onConfirm is dropped; this callback always returns Unit.
        onConfirm()
    }
}

/**
 * A step of the host screen that a prompt hands to the calendar-permission check (p_2.Q): once the
 * calendar may be read, the screen checks it again ([kind] 2 and 3: the prompts' two buttons).
 */
class HostActivityTask(@JvmField val activity: Main2Activity, private val kind: Int) : () -> Unit {
    /**
     * Every kind runs the same check again.
     */
    override fun invoke() = activity.mainViewModel.checkPermissions()
}
