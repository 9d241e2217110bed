/*
 * Composable body for the calendar route, run each time the navigation host composes that
 * destination. It checks the scope and back stack entry, then calls CalendarNavHost with the view
 * model, flags, ads invalidator and callbacks that MainNavGraphBuilder stored here. The back stack
 * entry is only checked, so this screen reads no route arguments from it.
 */
package app.calendar.coroutines;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.display.AdsDisplayInvalidator;
import home.NavHostKt;

public final class CalendarRouteContent extends Lambda implements Function4 {
    public final CalendarViewModel viewModel;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final AdsDisplayInvalidator adsDisplayInvalidator;
    public final Function0 calendarAction;
    public final Function2 calendarPairAction;
    public final Function0 calendarSecondAction;
    public final androidx.navigation.NavHostController navController;

    public CalendarRouteContent(CalendarViewModel viewModel, boolean primaryFlag, boolean secondaryFlag, AdsDisplayInvalidator adsDisplayInvalidator, Function0 calendarAction, Function2 calendarPairAction, Function0 calendarSecondAction, androidx.navigation.NavHostController navController) {
        super(4);
        this.viewModel = viewModel;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
        this.adsDisplayInvalidator = adsDisplayInvalidator;
        this.calendarAction = calendarAction;
        this.calendarPairAction = calendarPairAction;
        this.calendarSecondAction = calendarSecondAction;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object obj, Object obj2, Object obj3) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) o;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj;
        // The fourth argument is unboxed but ignored; it must still be a Number, or the cast
        // throws.
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // Kotlin's null checks throw at once if the navigation library passes a null receiver or
        // entry, before any composition work starts.
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // A fresh DismissActionLambda over the nav controller, with kind 1, is made on each
        // composition and goes in the slot between calendarAction and calendarPairAction.
        DismissActionLambda navigateLambda = new DismissActionLambda(this.navController, 1);
        NavHostKt.CalendarNavHost(this.viewModel, null, this.primaryFlag, this.secondaryFlag, this.adsDisplayInvalidator, this.calendarAction, navigateLambda, this.calendarPairAction, this.calendarSecondAction, composer, 32776, 2);
        return Unit.INSTANCE;
    }
}
