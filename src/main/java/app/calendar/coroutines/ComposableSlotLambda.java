/*
 * Four-argument lambda that renders one of two screens chosen by index: 0 shows InfoScreen and any
 * other value shows EventListScreen. Both screens receive a NavControllerAction over the stored
 * NavHostController, the preference data store, and the view model's sharedState cast to
 * EditSubNoteUiState. The two paths differ only in the screen called and the number given to
 * NavControllerAction.
 */
package app.calendar.coroutines;

import app.util.EventListUtils;
import datastore.SharedPreferencesDataStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.InfoScreenKt;

public final class ComposableSlotLambda extends Lambda implements Function4 {
    public final int index;
    /**
     * Holds the SharedPreferencesDataStore given to the constructor; both screens receive it as
     * their second argument.
     */
    public final SharedPreferencesDataStore navHost;
    public final MainViewModel viewModel;
    /**
     * The NavHostController from the constructor; a fresh NavControllerAction wraps it on every
     * invocation rather than being built once.
     */
    public final androidx.navigation.NavHostController callbacks;

    public ComposableSlotLambda(SharedPreferencesDataStore onboardingPreferenceDataStore, MainViewModel viewModel, androidx.navigation.NavHostController navigationCallbacks, int index) {
        super(4);
        this.index = index;
        this.navHost = onboardingPreferenceDataStore;
        this.viewModel = viewModel;
        this.callbacks = navigationCallbacks;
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
                // The number 3 here and 4 in the other branch are the only difference between the
                // actions the two screens get.
                NavControllerAction action = new NavControllerAction(this.callbacks, 3);
                // The cast throws ClassCastException if sharedState holds any other type at render
                // time.
                EditSubNoteUiState uiState = (EditSubNoteUiState) this.viewModel.sharedState;
                InfoScreenKt.InfoScreen(action, this.navHost, null, uiState, composer, 64, 4);
                return Unit.INSTANCE;
            }
            default: {
                x.g_2 scope = (x.g_2) obj;
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj2;
                Z.o_2 composer = (Z.o_2) obj3;
                ((Number) obj4).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                NavControllerAction action = new NavControllerAction(this.callbacks, 4);
                EditSubNoteUiState uiState = (EditSubNoteUiState) this.viewModel.sharedState;
                EventListUtils.EventListScreen(action, this.navHost, null, uiState, composer, 64, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
