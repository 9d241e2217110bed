package app.calendar.coroutines;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import screens.RoutePagesKt;

/**
 * The content of the page routes (kind 1 pages, 2 and 3 yearPages, 4 and 0 datePages): the page
 * with the year and date it was opened with, and Back.
 */
public final class CalendarPageLambda extends Lambda implements Function4 {
    public final boolean primaryFlag;
    public final CalendarViewModel viewModel;
    public final NavHostController navController;
    public final int kind;

    public CalendarPageLambda(boolean primaryFlag, CalendarViewModel viewModel, NavHostController navController, int kind) {
        // Arity 4: the route content gets scope, entry, composer and changed.
        super(4);
        this.primaryFlag = primaryFlag;
        this.viewModel = viewModel;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Every kind draws RoutePage with index 0 and the nav controller, which handles Back; the
        // change flags are 0.
        RoutePagesKt.RoutePage(0, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
