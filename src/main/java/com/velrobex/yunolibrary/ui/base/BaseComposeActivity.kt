package com.velrobex.yunolibrary.ui.base

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.ui.content.TextSource
import com.google.common.util.concurrent.o_2

/** The base of the app's Compose screens: loading, messages, dialogs and event logging. */
open class BaseComposeActivity : FragmentActivity() {
    private var loadingDialog: ProgressDialog? = null
    private var dialog: Dialog? = null

    /**
     * Returns the activity itself.
     */
    fun getActivityContext(): Context = this

    /** Posts work to this screen's main thread. */
    val uiPoster = app.ui.UiPoster()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Counted on every onCreate, recreation after a configuration change included.
        launchCount++
    }

    /** The name that the ads and purchase logs give this screen. */
    fun getLogTag(): String = javaClass.simpleName

    /** The context that the screens' actions start activities from: the activity itself. */
    fun getAppContext(): Context = this

    /** Whether a network is connected. */
    fun isNetworkAvailable(): Boolean =
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** Whether [activity] can still show a dialog: neither finishing nor destroyed. */
    fun isActivityAlive(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

    /**
     * Same as isActivityAlive.
     */
    fun canShowDialog(activity: Activity): Boolean = isActivityAlive(activity)

    /** Shows the loading indicator over the screen until [hideLoading]. */
    open fun showLoading() {
        // Never a second indicator while one shows, and none once the activity is finishing.
        if (isFinishing || loadingDialog?.isShowing == true) return
        loadingDialog = ProgressDialog(this).apply {
            // Back cannot dismiss it; only hideLoading does.
            setCancelable(false)
            show()
        }
    }

    /**
     * Same as showLoading.
     */
    fun showLoadingDialog() = showLoading()

    fun showLoadingIndicator() = showLoading()

    open fun hideLoading() {
        loadingDialog?.dismiss()
        // Cleared so the next showLoading makes a fresh dialog.
        loadingDialog = null
    }

    /**
     * Same as showLoading.
     */
    fun showProgress() = showLoading()

    /**
     * Same as hideLoading.
     */
    open fun hideProgress() = hideLoading()

    /** An error told in a message dialog (no title when [title] is empty). */
    fun showError(title: String?, message: String?) = showMessageDialog(title?.ifEmpty { null }, message)

    /**
     * A null title gives a dialog without a title. OK only dismisses the dialog.
     */
    fun showMessageDialog(title: String?, message: String?) {
        show(AlertDialog.Builder(this, DEFAULT_DIALOG_STYLE).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null))
    }

    fun showMessageDialog(title: TextSource?, message: TextSource?) =
        showMessageDialog(title?.resolveInContext(this), message?.resolveInContext(this))

    /**
     * Same as the two-string showMessageDialog.
     */
    fun showMessage(title: String?, message: String?) = showMessageDialog(title, message)

    /**
     * A message without a title.
     */
    fun showMessage(message: String?) = showMessageDialog(null, message)

    fun showText(title: TextSource?, message: TextSource?) = showMessageDialog(title, message)

    /** A dialog with a title, a message and up to two buttons; [subtitle] is put above the message. */
    fun showMessageDialog(
        title: TextSource?, subtitle: TextSource?, message: TextSource?, positive: TextSource?,
        negative: TextSource?, onPositive: Function0<*>?, onNegative: Function0<*>?, cancelable: Boolean,
    ) {
        // Subtitle and message are joined by a blank line, and a null one is left out. When both
        // are null the text is empty.
        val text = listOfNotNull(subtitle, message).joinToString("\n\n") { it.resolveInContext(this) }
        val builder = AlertDialog.Builder(this, DEFAULT_DIALOG_STYLE).setTitle(title?.resolveInContext(this))
            .setMessage(text).setCancelable(cancelable)
        // A button appears only when its label is given. Its callback may be null.
        if (positive != null) builder.setPositiveButton(positive.resolveInContext(this)) { _, _ -> onPositive?.invoke() }
        if (negative != null) builder.setNegativeButton(negative.resolveInContext(this)) { _, _ -> onNegative?.invoke() }
        show(builder)
    }

    /**
     * Same as the eight-argument showMessageDialog.
     */
    fun showDialog(
        title: TextSource?, subtitle: TextSource?, message: TextSource?, positive: TextSource?,
        negative: TextSource?, onPositive: Function0<*>?, onNegative: Function0<*>?, cancelable: Boolean,
    ) = showMessageDialog(title, subtitle, message, positive, negative, onPositive, onNegative, cancelable)

    /**
     * Same as the eight-argument showMessageDialog.
     */
    fun showAlertDialog(
        title: TextSource?, subtitle: TextSource?, message: TextSource?, positive: TextSource?,
        negative: TextSource?, onPositive: Function0<*>?, onNegative: Function0<*>?, cancelable: Boolean,
    ) = showMessageDialog(title, subtitle, message, positive, negative, onPositive, onNegative, cancelable)

    /** A list of [items] to pick one of; [onSelected] gets the picked index. */
    fun showSelectionDialog(title: TextSource?, items: List<TextSource>, onSelected: Function1<Int, *>?) {
        // The labels keep the order of items, so the index handed to onSelected is a position in
        // items.
        val labels = items.map { it.resolveInContext(this) }.toTypedArray<CharSequence>()
        show(AlertDialog.Builder(this, DEFAULT_DIALOG_STYLE).setTitle(title?.resolveInContext(this))
            .setItems(labels) { _, which -> onSelected?.invoke(which) })
    }

    /**
     * Same as showSelectionDialog.
     */
    fun showOptionsDialog(title: TextSource?, items: List<TextSource>, onSelected: Function1<Int, *>?) =
        showSelectionDialog(title, items, onSelected)

    /** Dismisses the dialog shown last, if any. */
    fun hideDialog() {
        dialog?.dismiss()
        dialog = null
    }

    private fun show(builder: AlertDialog.Builder) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing) return
        // Only one dialog at a time: the previous one goes before the new one takes its place in
        // dialog.
        dialog?.dismiss()
        dialog = builder.show()
    }

    /** Logs a click on [label] in [screen]. */
    fun logClick(label: String, screen: String) = o_2.N(this, label, screen)

    /**
     * Same as logClick.
     */
    fun logEvent(label: String, screen: String) = o_2.N(this, label, screen)

    /** Logs an event of a category with its action. */
    fun trackEvent(category: String, action: String) = o_2.M(this, category, action)

    fun hideKeyboard() {
        // Without a focused view, the decor view's window token is used.
        val view = currentFocus ?: window.decorView
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroy() {
        // Both dialogs are dismissed before the window goes, so none outlives the activity.
        hideLoading()
        dialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /** The dialogs' theme: 0 takes the activity's alert dialog theme. */
        const val DEFAULT_DIALOG_STYLE = 0

        /** How many of the app's screens were started in this process. */
        @JvmField var launchCount = 0

        /**
         * A short toast from a string resource.
         */
        @JvmStatic
        fun showToast(context: Context, textId: Int) = Toast.makeText(context, textId, Toast.LENGTH_SHORT).show()
    }
}
