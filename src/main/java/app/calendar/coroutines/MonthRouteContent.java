/*
 * Composable body for the month day route, which is the month base plus year, data and dayOfMonth.
 * It checks the scope and back stack entry, then shows DayPage with the flag, the day callbacks
 * and a NavigateActionLambda built for this view model. The back stack entry is not read here, so
 * this lambda does not take the dayOfMonth argument that MainNavGraphBuilder declares.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.Composer;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MonthRouteContent extends Lambda implements Function4 {
    public final boolean primaryFlag;
    public final Function0 dayAction;
    public final Function1 firstDayItemAction;
    public final Function1 secondDayItemAction;
    public final Function1 thirdDayItemAction;
    public final Function1 fourthDayItemAction;
    public final Function1 fifthDayItemAction;
    public final Function0 daySecondAction;
    public final CalendarViewModel viewModel;
    public final androidx.navigation.NavHostController navController;

    public MonthRouteContent(boolean primaryFlag, Function0 dayAction, Function1 firstDayItemAction, Function1 secondDayItemAction, Function1 thirdDayItemAction, Function1 fourthDayItemAction, Function1 fifthDayItemAction, Function0 daySecondAction, CalendarViewModel calendarViewModel, androidx.navigation.NavHostController navController) {
        super(4);
        this.primaryFlag = primaryFlag;
        this.dayAction = dayAction;
        this.firstDayItemAction = firstDayItemAction;
        this.secondDayItemAction = secondDayItemAction;
        this.thirdDayItemAction = thirdDayItemAction;
        this.fourthDayItemAction = fourthDayItemAction;
        this.fifthDayItemAction = fifthDayItemAction;
        this.daySecondAction = daySecondAction;
        this.viewModel = calendarViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        // The trailing integer is unboxed but unused; it must still be a Number.
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        Intrinsics.checkNotNullParameter(animatedContentScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        // Kind 2 is used here where YearRouteContent uses kind 1, and a new instance is built on
        // every composition.
        NavigateActionLambda calendarNavCallbacks = new NavigateActionLambda(2, this.navController, this.viewModel);
        // The navigator may be null and is passed through as is, so DayPage gets whatever host is
        // attached when this composes.
        HostActivity hostActivity = this.viewModel.navigator;
        // Callbacks go in constructor order: dayAction, the first to fifth item actions,
        // daySecondAction, then the navigation lambda and the host.
        screens.RoutePagesKt.DayPage(null, this.primaryFlag, this.dayAction, this.firstDayItemAction, this.secondDayItemAction, this.thirdDayItemAction, this.fourthDayItemAction, this.fifthDayItemAction, this.daySecondAction, calendarNavCallbacks, hostActivity, composer, 0, 0, 1);
        return Unit.INSTANCE;
    }
}
