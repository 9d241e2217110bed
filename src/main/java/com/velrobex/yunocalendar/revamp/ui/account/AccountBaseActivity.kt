package com.velrobex.yunocalendar.revamp.ui.account

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Handler
import com.velrobex.yunocalendar.R
import android.content.DialogInterface
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.CalendarDataManager
import app.calendar.coroutines.HostActivity
import com.velrobex.yunocalendar.MyApplication
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity

/** The sign-in, registration and account screens: their loading line, message dialogs and data manager. */
open class AccountBaseActivity : YunoCalendarIapBaseComposeActivity(), HostActivity {
    /**
     * State-backed, so Screen recomposes whenever loading changes.
     */
    var loading by mutableStateOf(false)

    /**
     * Fetched from the app's component on each read, not kept on the screen.
     */
    val dataManager: CalendarDataManager
        get() = (application as MyApplication).generatedComponent().calendarDataManagerProvider.get() as CalendarDataManager

    override fun showLoading() {
        loading = true
    }

    override fun hideLoading() {
        loading = false
    }

    fun showMessageDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        // With a null listener, OK just closes the dialog.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, listener).show()
    }

    fun closeScreen() = finish()

    /** The warning that something couldn't be loaded; [cancelable] lets the back key close it. */
    fun getWarningErrorDialog(context: Context, cancelable: Boolean): AlertDialog =
        AlertDialog.Builder(context).setTitle(R.string.error).setMessage(R.string.something_went_wrong)
            .setPositiveButton(android.R.string.ok, null).setCancelable(cancelable).create()

    /**
     * The handler is on the main looper, so anything it posts runs on the UI thread.
     */
    fun getUiExecutor(): UiExecutor = UiExecutor(Handler(mainLooper))

    /** Runs the screen's work on its main thread. */
    class UiExecutor(val handler: Handler) {
        // The dialog shows only when the Runnable runs, not when it is wrapped.
        fun wrap(dialog: Dialog): Runnable = Runnable { dialog.show() }
    }

    /**
     * Recreated so that every string loads again in the new locale.
     */
    override fun onLocaleChanged() = recreate()

    override fun checkCalendarPermissions() {}

    /** The screen's fields in a column, with the loading line while a request runs. */
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        Column(Modifier.padding(16.dp)) {
            // Shown above the fields instead of replacing them, so what was typed stays visible.
            if (loading) Text("…")
            content()
        }
    }
}
