package app.messages

import com.velrobex.yunolibrary.ui.base.BaseComposeActivity

/** Shows [message] on [activity] once run ([kind] 1: a message dialog with no title; [cancelable] not used by it). */
class ShowMessageRunnable(
    @Suppress("unused") private val cancelable: Boolean,
    private val activity: BaseComposeActivity,
    private val message: String,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // An activity that is finishing is skipped, so no dialog is opened on a window that is
        // going away.
        if (!activity.isFinishing) activity.showMessageDialog(null as String?, message)
    }
}
