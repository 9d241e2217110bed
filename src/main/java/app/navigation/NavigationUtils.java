package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

/** Checks before a screen's own navigation action. */
public final class NavigationUtils {
    private NavigationUtils() {}

    /**
     * Whether the shown destination is resumed: a second tap during a transition finds it
     * not yet resumed, so the action runs once.
     */
    public static boolean canNavigate(NavHostController navController) {
        // A null entry, as before any destination is shown, counts as not navigable, so the tap is
        // dropped.
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        return entry != null && entry.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }
}
