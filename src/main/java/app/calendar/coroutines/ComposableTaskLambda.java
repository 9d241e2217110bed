/*
 * Four-argument lambda that chooses between two screens by index: 0 calls Lg.d_2.K and any other
 * value calls o_2.a. Each receives a new NavControllerAction over the stored NavHostController,
 * numbered 5 or 6, together with the view model's sharedState cast to EditSubNoteUiState.
 */
package app.calendar.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposableTaskLambda extends Lambda implements Function4 {
    public final int index;
    public final MainViewModel viewModel;
    /**
     * Holds the NavHostController passed as the constructor's second argument. This constructor
     * takes the index first, unlike the sibling lambdas, so call sites must keep that order.
     */
    public final androidx.navigation.NavHostController onAction;

    public ComposableTaskLambda(int index, androidx.navigation.NavHostController navigationCallbacks, MainViewModel mainViewModel) {
        super(4);
        this.index = index;
        this.viewModel = mainViewModel;
        this.onAction = navigationCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.index) {
            case 0: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                // A new action object is created on every invocation, so nothing is carried over
                // from an earlier call.
                Lg.d_2.K(new NavControllerAction(this.onAction, 5), null, (EditSubNoteUiState) this.viewModel.sharedState, composer, 0, 2);
                return Unit.INSTANCE;
            }
            default: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                com.google.common.util.concurrent.o_2.a(new NavControllerAction(this.onAction, 6), null, (EditSubNoteUiState) this.viewModel.sharedState, composer, 0, 2);
                return Unit.INSTANCE;
            }
        }
    }
}
