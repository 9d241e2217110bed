package toast

import android.content.Context
import android.widget.Toast

/** Short messages at the bottom of the screen. */
object Toasts {
    /** Shows the string [resId] briefly. */
    @JvmStatic
    fun show(resId: Int, context: Context) = Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
}
