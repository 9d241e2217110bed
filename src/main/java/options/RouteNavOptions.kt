package options

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.NavOptionsAction

/**
 * The options of a navigation from a screen whose previous entry is of the same kind: that entry
 * ([previousRoute], null when there is none) is popped, and [index] names the
 * [NavOptionsAction] that sets the pop (its pop-up options) or the navigation (its other options).
 */
class RouteNavOptions(private val previousRoute: String?, private val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // One action, applied either inside popUpTo or to the builder itself, as index decides.
        val action = NavOptionsAction(1, index)
        // For these indexes the action sets the pop's options; with no previous route nothing is
        // applied at all.
        if (index in POP_UP_TO_OPTIONS) {
            previousRoute?.let { builder.popUpTo(it) { action.invoke(this) } }
        } else {
            // Otherwise the previous entry, if any, is popped inclusively, and the action then
            // sets the navigation's own options.
            previousRoute?.let { builder.popUpTo(it) { inclusive = true } }
            action.invoke(builder)
        }
    }

    private companion object {
        /** The indexes whose NavOptionsAction takes a PopUpToBuilder. */
        val POP_UP_TO_OPTIONS = setOf(1, 2, 3, 4, 7, 9, 11, 12)
    }
}
