package com.velrobex.yunocalendar.revamp.ui.base

import android.app.AlertDialog
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunolibrary.ui.base.auth.BaseAuthAdsComposeActivity

/** The app's screens with in-app purchases and ads, and their error display. */
open class YunoCalendarIapBaseComposeActivity : BaseAuthAdsComposeActivity() {
    /** Shows the error in a dialog: the server's title for it, or "Error", and its message. */
    fun f(error: Throwable) = Q(error, null)

    fun showError(error: Throwable) = f(error)

    open fun handleError(error: Throwable) = f(error)

    fun showNetworkError(error: Throwable) = f(error)

    /** Shows the error in a dialog whose retry button runs [retry] again; with no action, just an OK button. */
    fun Q(error: Throwable, retry: (() -> Unit)?) {
        // Errors that are not from the server get the generic "Error" title.
        val title = (error as? YunoCalendarThrowable)?.errorTitle ?: getString(R.string.error)
        // With no message, the error's toString() is shown instead of an empty dialog.
        val dialog = AlertDialog.Builder(this).setTitle(title).setMessage(error.message ?: error.toString())
        if (retry != null) {
            // Cancel only closes the dialog.
            dialog.setPositiveButton(R.string.retry) { _, _ -> retry() }.setNegativeButton(android.R.string.cancel, null)
        } else {
            dialog.setPositiveButton(android.R.string.ok, null)
        }
        dialog.show()
    }

    fun showErrorWithRetry(error: Throwable, retry: (() -> Unit)?) = Q(error, retry)

    // Settings

    /** Tells when reminders now come: [label] names the hour; [isFallback] when it is the locale's time of it. */
    fun showReminderTime(reminderTime: Int, label: String, isFallback: Boolean) {
        // A blank label falls back to the hour in ROOT locale, so the digits stay ASCII: 9 gives
        // "09:00".
        showMessageDialog(getString(R.string.reminders_channel_name),
            getString(R.string.reminder_time_set, label.ifBlank { String.format(java.util.Locale.ROOT, "%02d:00", reminderTime) }))
    }
}
