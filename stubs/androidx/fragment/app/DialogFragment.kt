// Stand-in for androidx.fragment's DialogFragment (Android-only, not served): a fragment whose
// dialog shows over the activity from show() until it is dismissed, when the fragment is removed.
package androidx.fragment.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

open class DialogFragment : Fragment() {
    /** The dialog while the fragment shows it. */
    var dialog: Dialog? = null
        private set

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext())

    fun show(manager: FragmentManager, tag: String?) {
        manager.add(this, tag)
        // The dialog shows at once, where DialogFragment's show commits asynchronously.
        dialog = onCreateDialog(null).also {
            it.setOnDismissListener { d -> manager.remove(this); dialog = null; onDismiss(d) }
            it.show()
        }
    }

    /** Called once the dialog was dismissed. */
    open fun onDismiss(dialog: DialogInterface) {}

    fun dismiss() {
        dialog?.dismiss()
    }
}
