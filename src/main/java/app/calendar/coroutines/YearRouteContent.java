/*
 * Composable body for the month route with year and data placeholders. After the Kotlin null
 * checks, it shows YearScreen with both flags, a NavigateActionLambda of kind 1 and the current
 * navigator, which may be null. The back stack entry is only checked, not read, and the trailing
 * integer is only unboxed.
 */
package app.calendar.coroutines;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import year.YearScreenKt;

public final class YearRouteContent extends Lambda implements Function4 {
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final CalendarViewModel viewModel;
    public final androidx.navigation.NavHostController navController;

    public YearRouteContent(boolean primaryFlag, boolean secondaryFlag, CalendarViewModel calendarViewModel, androidx.navigation.NavHostController navController) {
        super(4);
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.viewModel = calendarViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // A new NavigateActionLambda is built on every composition, with kind 1 here and kind 2 in
        // MonthRouteContent.
        NavigateActionLambda calendarNavCallbacks = new NavigateActionLambda(1, this.navController, this.viewModel);
        HostActivity hostActivity = this.viewModel.navigator;
        // The first argument is always null from this route.
        YearScreenKt.YearScreen(null, this.primaryFlag, this.secondaryFlag, calendarNavCallbacks, hostActivity, composer, 0, 1);
        return Unit.INSTANCE;
    }
}
