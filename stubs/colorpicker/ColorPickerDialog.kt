// Stand-in for the colour picker library's dialog (an Android-only library, not served): a dialog
// fragment that offers a few colours, the current one first; a picked colour goes to the listener.
package colorpicker

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** What the dialog reports: the colour picked, or that it was closed. */
interface ColorPickerDialogListener {
    fun onColorSelected(dialogId: Int, color: Int)

    fun onDialogDismissed(dialogId: Int)
}

class ColorPickerBuilder {
    /** The colour that the dialog starts at. */
    @JvmField var color: Int = 0xFF000000.toInt()

    fun build(): ColorPickerDialog = ColorPickerDialog(color)
}

class ColorPickerDialog(private val color: Int) : DialogFragment() {
    @JvmField var listener: ColorPickerDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val colors = listOf(color) + PRESETS.filter { it != color }
        val names = colors.map { String.format("#%06X", it and 0xFFFFFF) }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setItems(names) { _, which -> listener?.onColorSelected(0, colors[which]) }
            .create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        listener?.onDialogDismissed(0)
    }

    companion object {
        private val PRESETS = listOf(0xFFD50000, 0xFFF4511E, 0xFFF6BF26, 0xFF33B679, 0xFF039BE5, 0xFF3F51B5, 0xFF8E24AA, 0xFF616161)
            .map { it.toInt() }

        @JvmStatic
        fun builder(): ColorPickerBuilder = ColorPickerBuilder()
    }
}
