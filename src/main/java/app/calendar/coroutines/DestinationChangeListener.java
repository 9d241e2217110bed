/*
 * Keeps Compose state and the main view model in step with the navigation graph. Each time the
 * controller reports a new destination, its route string is written to the shared tab state. For
 * four known routes it is also mapped to a route object on the view model, and one piece of screen
 * chrome is switched off. The listener holds no state of its own: both MutableState holders belong
 * to whoever built it, so writes here reach their readers there.
 */
package app.calendar.coroutines;

import android.os.Bundle;

import app.ui.home.DiscoveryRoute;
import app.ui.home.HomeRoute;
import app.ui.home.SchedulesRoute;
import app.ui.home.YearsRoute;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final MainViewModel mainViewModel;
    public final androidx.compose.runtime.MutableState currentTab;
    public final androidx.compose.runtime.MutableState shouldComposeDrawer;

    public DestinationChangeListener(MainViewModel mainViewModel, androidx.compose.runtime.MutableState currentTab, androidx.compose.runtime.MutableState shouldComposeDrawer) {
        this.mainViewModel = mainViewModel;
        this.currentTab = currentTab;
        this.shouldComposeDrawer = shouldComposeDrawer;
    }

    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, androidx.savedstate.SavedState arguments) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        
        String route = destination.getRoute();
        // A destination without a route becomes the empty string, so the tab state never receives
        // null and none of the route branches below can match it.
        if (route == null) {
            route = "";
        }
        // This is written before the branch, so the tab value changes even for routes the branch
        // ignores. The arguments bundle is never read and may be null.
        currentTab.setValue(route);

        // setCurrentRoute turns the drawer, bottom bar and FAB back on; the other three routes
        // then each turn one off and request the drawer composition.
        if (Intrinsics.areEqual(route, "home")) {
            // Home sets only the route and leaves the drawer-composition flag at whatever value it
            // already holds.
            mainViewModel.setCurrentRoute(HomeRoute.INSTANCE);
        } else if (Intrinsics.areEqual(route, "years")) {
            mainViewModel.setCurrentRoute(YearsRoute.INSTANCE);
            // Each disabling call must follow setCurrentRoute, because the reset noted above would
            // otherwise switch the feature straight back on. For example, on "years" the drawer
            // ends up disabled while the bottom bar and FAB stay on.
            mainViewModel.setDrawerEnabled(false);
            shouldComposeDrawer.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(route, "schedules")) {
            mainViewModel.setCurrentRoute(SchedulesRoute.INSTANCE);
            mainViewModel.setBottomBarVisible(false);
            shouldComposeDrawer.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(route, "discover")) {
            mainViewModel.setCurrentRoute(DiscoveryRoute.INSTANCE);
            mainViewModel.setFabVisible(false);
            shouldComposeDrawer.setValue(Boolean.TRUE);
        }
    }
}
