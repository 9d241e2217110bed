package app.window

import android.view.View
import android.view.WindowInsetsController

/** A screen's view and its window's insets controller (the ads collector's kind 14). */
class WindowViewState(@JvmField val view: Any?, private val controller: WindowInsetsController?) {
    fun getController(): WindowInsetsController? = controller
}

/** Applies a window's insets controller to a view: the view takes the window's insets again. */
object WindowCompatHelper {
    fun applyToView(controller: WindowInsetsController?, view: View) {
        // A null controller leaves the view alone; otherwise the view's insets are dispatched to
        // it again.
        if (controller != null) view.requestApplyInsets()
    }
}
