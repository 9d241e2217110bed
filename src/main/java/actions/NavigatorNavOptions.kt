package actions

import androidx.navigation.NavOptionsBuilder
import app.navigation.CalendarNavigator
import app.navigation.NavOptionsAction

/**
 * The options of a navigation from a day's screen to another day: the current day's entry is
 * popped (so Back returns past the days seen), then the [NavOptionsAction] of [index] applies.
 */
class NavigatorNavOptions(private val navigator: CalendarNavigator, private val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        // With no controller, back stack entry or route, nothing is popped and only the options of
        // index apply.
        navigator.navController?.currentBackStackEntry?.destination?.route?.let {
            builder.popUpTo(it) { inclusive = true }
        }
        NavOptionsAction(1, index).invoke(builder)
    }
}
