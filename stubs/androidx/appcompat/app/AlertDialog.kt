// Stand-in for androidx.appcompat.app.AlertDialog (Android-only, not served): builds and shows the
// platform's android.app.AlertDialog.
package androidx.appcompat.app

import android.content.Context
import android.content.DialogInterface

/**
 * Unlike appcompat's AlertDialog, this is not a Dialog; it only wraps the platform one.
 */
class AlertDialog private constructor(private val dialog: android.app.AlertDialog) {

    fun show() {
        dialog.show()
    }

    class Builder(context: Context) {
        private val builder = android.app.AlertDialog.Builder(context)

        fun setItems(items: Array<CharSequence?>, listener: DialogInterface.OnClickListener?): Builder {
            builder.setItems(items, listener)
            return this
        }

        fun create(): AlertDialog = AlertDialog(builder.create())
    }
}
