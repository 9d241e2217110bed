package app.calendar.coroutines;

import android.os.Bundle;

import app.ui.home.DiscoveryRoute;
import app.ui.home.HomeRoute;
import app.ui.home.SchedulesRoute;
import app.ui.home.YearsRoute;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the current-tab state and view-model flags in step with each navigation destination
 * change.
 */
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
        MainViewModel $mainViewModel = mainViewModel;
        androidx.compose.runtime.MutableState $currentTab$delegate = currentTab;
        androidx.compose.runtime.MutableState $shouldComposeDrawer$delegate = shouldComposeDrawer;
        
        Intrinsics.checkNotNullParameter($mainViewModel, "$mainViewModel");
        Intrinsics.checkNotNullParameter($currentTab$delegate, "$currentTab$delegate");
        Intrinsics.checkNotNullParameter($shouldComposeDrawer$delegate, "$shouldComposeDrawer$delegate");
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        
        String route = destination.getRoute();
        // A destination without a route stores "" as the current tab, so it matches none of the
        // routes below.
        if (route == null) {
            route = "";
        }
        $currentTab$delegate.setValue(route);

        String route2 = destination.getRoute();
        // Only the home branch leaves the drawer, bottom bar and FAB flags untouched; the other
        // three each turn one off and request the drawer composition.
        if (Intrinsics.areEqual(route2, "home")) {
            $mainViewModel.setCurrentRoute(HomeRoute.INSTANCE);
        } else if (Intrinsics.areEqual(route2, "years")) {
            $mainViewModel.setCurrentRoute(YearsRoute.INSTANCE);
            $mainViewModel.setDrawerEnabled(false);
            $shouldComposeDrawer$delegate.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(route2, "schedules")) {
            $mainViewModel.setCurrentRoute(SchedulesRoute.INSTANCE);
            $mainViewModel.setBottomBarVisible(false);
            $shouldComposeDrawer$delegate.setValue(Boolean.TRUE);
        } else if (Intrinsics.areEqual(route2, "discover")) {
            $mainViewModel.setCurrentRoute(DiscoveryRoute.INSTANCE);
            $mainViewModel.setFabVisible(false);
            $shouldComposeDrawer$delegate.setValue(Boolean.TRUE);
        }
    }
}
