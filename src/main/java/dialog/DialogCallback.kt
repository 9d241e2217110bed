package dialog

/** What a dialog's answer goes to: closed, or confirmed with its result (and detail) and whether it succeeded. */
interface DialogCallback {
    fun onDismiss()
    /**
     * result and detail may be null.
     */
    fun onConfirm(result: String?, detail: String?, success: Boolean)
}
