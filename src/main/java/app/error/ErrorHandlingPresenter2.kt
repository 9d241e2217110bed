/*
 * Gives AdsFragment subclasses the same error routing as the plain fragment base. Missing-message
 * network errors become a localized no-connection throwable, app and authentication throwables are
 * logged and reported before a titled dialog is shown, and server responses are converted by
 * ServerErrorHandler before reaching the base handler. The action variant carries the caller's
 * dialog listener through each branch.
 */
package app.error

import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import app.ads.AdsFragment
import app.binding.DataBindingBase
import app.navigation.ServerErrorHandler
import app.util.CrashReporter
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import io.ktor.client.plugins.ServerResponseException

abstract class ErrorHandlingPresenter2<T : DataBindingBase, V : ConnectionSource> : AdsFragment<T, V>() {

    /**
     * Overrides the inherited retryable flag to true for every subclass.
     */
    override val retryable: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // The presenter refresh runs after the superclass onDestroy has finished.
        presenter.refreshIfNeeded()
    }

    override fun handleError(throwable: Throwable) {
        if (throwable is NetworkConnectionException) {
            // A null or empty message is replaced, so the user always sees the no-connection
            // string rather than a blank error.
            if (TextUtils.isEmpty(throwable.message)) {
                super.handleError(Throwable(getString(R.string.error_no_connection)))
            } else {
                super.handleError(throwable)
            }
        } else if (throwable is YunoCalendarThrowable || throwable is AuthenticationThrowable) {
            throwable.printStackTrace()
            CrashReporter.report(throwable)
            // The dialog is built from the cast YunoCalendarThrowable and passes a null listener.
            val yunoThrowable = throwable as YunoCalendarThrowable
            showErrorDialog(
                yunoThrowable.errorTitle,
                yunoThrowable.message,
                null
            )
        } else if (throwable is ServerResponseException) {
            // Inside this lambda, unlabeled super still refers to the AdsFragment implementation,
            // so the converted error skips this override.
            ServerErrorHandler.handleServerError(requireContext(), throwable) {
                super.handleError(it)
            }
        } else if (throwable is MyClientRequestException) {
            // This branch and the fallback both forward the throwable unchanged.
            super.handleError(throwable)
        } else {
            super.handleError(throwable)
        }
    }

    /**
     * Server response and client request exceptions are not singled out here; they reach the base
     * action handler with the listener.
     */
    override fun handleErrorWithAction(throwable: Throwable, listener: DialogInterface.OnClickListener?) {
        if (throwable is NetworkConnectionException) {
            if (TextUtils.isEmpty(throwable.message)) {
                super.handleErrorWithAction(Throwable(getString(R.string.error_no_connection)), listener)
            } else {
                super.handleErrorWithAction(throwable, listener)
            }
        } else if (throwable is YunoCalendarThrowable || throwable is AuthenticationThrowable) {
            throwable.printStackTrace()
            CrashReporter.report(throwable)
            val yunoThrowable = throwable as YunoCalendarThrowable
            showErrorDialog(
                yunoThrowable.errorTitle,
                yunoThrowable.message,
                listener
            )
        } else {
            super.handleErrorWithAction(throwable, listener)
        }
    }

    fun openMainScreen() {
        startActivity(Intent(activity, Main2Activity::class.java))
        // The null and isFinishing check keeps finish from running on a missing or already closing
        // activity.
        if (activity != null && !activity!!.isFinishing) activity!!.finish()
    }
}
