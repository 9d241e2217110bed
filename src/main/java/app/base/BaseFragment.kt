package app.base

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.binding.DataBindingBase

/**
 * The base of the legacy screens' fragments: the view model that the screen shows ([presenter])
 * and the error dialogs.
 */
abstract class BaseFragment<T : DataBindingBase, V : AdsViewState> : Fragment() {
    /** The screen's view model. */
    abstract fun getViewModel(): V

    /**
     * Calls getViewModel on every read, and nothing is cached here.
     */
    val presenter: V get() = getViewModel()

    /** Shows the error's message in a dialog. */
    open fun handleError(throwable: Throwable) = showErrorDialog(null, throwable.message, null)

    /** Shows the error's message in a dialog whose button runs [listener]. */
    open fun handleErrorWithAction(throwable: Throwable, listener: DialogInterface.OnClickListener?) =
        showErrorDialog(null, throwable.message, listener)

    fun showErrorDialog(title: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        // No dialog is shown without an attached activity (null once the fragment is detached) or
        // while it is finishing, because showing a window then can throw.
        val host = activity ?: return
        if (host.isFinishing) return
        AlertDialog.Builder(host).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, listener).show()
    }
}
