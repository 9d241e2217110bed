/*
 * A base fragment that sorts errors by type before they are shown. Network errors without a
 * message get a stock connection text, and app or authentication errors are logged and shown in an
 * error dialog. Server response errors go to ServerErrorHandler, and everything else falls through
 * to the superclass. A back press marks the fragment as finishing and asks the view to navigate to
 * the main screen.
 */
package app.error

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import app.binding.DataBindingBase
import app.navigation.ServerErrorHandler
import app.util.CrashLogger
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import io.ktor.client.plugins.ServerResponseException

/**
 * Abstract fragment inheriting [AdsFragmentCompose] that adds error handling
 * and error dialog display.
 */
abstract class ErrorHandlingPresenter<T : DataBindingBase, V: ErrorView> : AdsFragmentCompose<T, V>() {

    /**
     * Returned by isBackEnabled and never reassigned, so back handling is always reported as
     * enabled.
     */
    private val backEnabled: Boolean = true

    override fun onBackPressed() {
        // The finishing flag is set before navigation is requested.
        setIsFinishing(true)
        view().navigateToMainAndFinish()
    }

    /**
     * Displays an error dialog for certain error types.
     * Otherwise, falls back to the default error handling.
     *
     * @param e [Throwable] error to be shown.
     */
    override fun showError(e: Throwable) {
        if (e is NetworkConnectionException) {
            val message = e.message
            // TextUtils.isEmpty is true for a null or empty message; in that case a plain
            // Throwable carrying the server_connecting_issue string replaces the original error.
            if (TextUtils.isEmpty(message)) {
                super@ErrorHandlingPresenter.showError(Throwable(getString(R.string.server_connecting_issue)))
            } else {
                super@ErrorHandlingPresenter.showError(e)
            }
        } else if (e is YunoCalendarThrowable || e is AuthenticationThrowable) {
            // The error is printed and recorded with CrashLogger before the dialog shows its title
            // and message, with no click listener.
            e.printStackTrace()
            CrashLogger.recordException(e)
            showErrorDialog((e as YunoCalendarThrowable).errorTitle, e.message, null)
        } else if (e is ServerResponseException) {
            // The handler gets a callback that passes whatever error it returns to the superclass
            // showError.
            ServerErrorHandler.handleServerError(
                requireContext(), e, { error -> super.showError(error) }
            )
        } else if (e is MyClientRequestException) {
            // Client request errors skip the dialog and go straight to the superclass.
            super@ErrorHandlingPresenter.showError(e)
        } else {
            super.showError(e)
        }
    }

    /**
     * Works like the single-argument version but passes the click listener on; server response and
     * client request errors have no branch of their own here.
     */
    override fun showError(e: Throwable, onClickListener: DialogInterface.OnClickListener?) {
        if (e is NetworkConnectionException) {
            val message = e.message
            if (TextUtils.isEmpty(message)) {
                super@ErrorHandlingPresenter.showError(Throwable(getString(R.string.server_connecting_issue)), onClickListener)
            } else {
                super@ErrorHandlingPresenter.showError(e, onClickListener)
            }
        } else if (e is YunoCalendarThrowable || e is AuthenticationThrowable) {
            e.printStackTrace()
            CrashLogger.recordException(e)
            showErrorDialog((e as YunoCalendarThrowable).errorTitle, e.message, onClickListener)
        } else {
            super.showError(e, onClickListener)
        }
    }

    fun navigateToMainAndFinish() {
        // The main screen starts before the host is finished; the isFinishing check avoids
        // finishing it twice.
        startActivity(Intent(activity, Main2Activity::class.java))
        activity?.let { hostActivity ->
            if (!hostActivity.isFinishing) {
                hostActivity.finish()
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        return backEnabled
    }
}
