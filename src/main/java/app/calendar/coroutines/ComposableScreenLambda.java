/*
 * Four-argument lambda whose index picks one of two screen bodies, both drawn from one shared
 * MainViewModel. Each call rejects a null scope or back-stack entry and does not use the fourth
 * argument's value. Index 0 hands the view model's sharedState, cast to EditSubNoteUiState, to
 * p_2.m. Any other index reads uiState and flagState and builds MainScreen with callbacks that all
 * wrap the same view model.
 */
package app.calendar.coroutines;

import app.ui.home.HomeActionsLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import screen.MainScreenKt;

public final class ComposableScreenLambda extends Lambda implements Function4 {
    public final int index;
    public final MainViewModel viewModel;

    public ComposableScreenLambda(MainViewModel mainViewModel, int index) {
        super(4);
        this.index = index;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only 0 is matched explicitly, so every other index, negative ones included, takes the
        // main screen branch.
        switch (this.index) {
            case 0: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                com.google.common.util.concurrent.p_2.m(null, (EditSubNoteUiState) this.viewModel.sharedState, composer, 0, 1);
                return Unit.INSTANCE;
            }
            default: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                MainViewModel mainViewModel = this.viewModel;
                // Both values are obtained from Fa.c_2.r with the current composer on each
                // invocation, and getValue() below reads them at that moment rather than at
                // construction.
                androidx.compose.runtime.State state = Fa.c_2.r(mainViewModel.uiState, composer);
                androidx.compose.runtime.State state2 = Fa.c_2.r(mainViewModel.flagState, composer);
                Unit unit = Unit.INSTANCE;
                Hg.a_2.j(unit, null, new MainViewModelAction(mainViewModel, 8), composer, 6, 2);
                // Every callback is built from the same view model plus a distinct number, so two
                // callbacks of one class differ only in that number. The argument order alone
                // decides which MainScreen parameter receives each callback.
                MainScreenKt.MainScreen((MainUiState) state.getValue(), (Boolean) state2.getValue(), new HomeActionsLambda(mainViewModel, 8), new MainViewModelAction(mainViewModel, 9), new MainViewModelAction(mainViewModel, 10), new MainViewModelAction(mainViewModel, 11), new HomeActionsLambda(mainViewModel, 9), new HomeActionsLambda(mainViewModel, 10), new HomeActionsLambda(mainViewModel, 11), composer, 0);
                return unit;
            }
        }
    }
}
