/*
 * Supplies the main route's composable content: calling this four-argument function object draws
 * MainRoutePage with the held view model, the route's scope and entry, and the current Composer.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import screens.RoutePagesKt;

/** The main route's content (kind 0): the home page of the main screen's view model. */
public final class CalendarNavCallbacksLambda extends Lambda implements Function4 {
    public final CalendarViewModel viewModel;
    public final int kind;

    public CalendarNavCallbacksLambda(CalendarViewModel viewModel, int kind) {
        super(4);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Passes 0 as the last argument instead of invoke's own changed argument.
        RoutePagesKt.MainRoutePage(this.viewModel, scope, entry, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
