/*
 * Supplies the today routes' content as a four-argument lambda: invoke casts the composer and
 * draws TodayPage with the view model and nav controller, whatever the kind, ignoring the scope,
 * entry and change arguments.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import screens.RoutePagesKt;

/** The content of the today (kind 0) and today-list (kind 1) routes: today's date and holidays, with Back. */
public final class TodayLambda extends Lambda implements Function4 {
    public final int kind;
    public final NavHostController navController;
    public final CalendarViewModel viewModel;

    public TodayLambda(int kind, NavHostController navController, CalendarViewModel viewModel) {
        // The arity passed up is 4, matching invoke's four parameters.
        super(4);
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        RoutePagesKt.TodayPage(this.viewModel, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
