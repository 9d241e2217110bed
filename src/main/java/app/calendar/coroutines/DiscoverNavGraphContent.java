/*
 * One Function4 class supplies five navigation destination bodies, and kind picks which one.
 * invoke uses only its third argument, the composer. Each call reads viewModel.uiState as a
 * CalendarScreenState and builds a back action as a NavigateActionLambda on navController and the
 * view model. Screen actions are built as AccountPresenter instances on the view model. Kind 0 and
 * the default branch show TextBindingAdapter.Content, kind 1 shows InfoScreen, and kinds 2 and 3
 * show ListScreen.
 */
package app.calendar.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.ui.info.InfoScreenKt;
import app.ui.list.ListScreenKt;
import app.ui.text.TextBindingAdapter;

public final class DiscoverNavGraphContent extends Lambda implements Function4 {
    public final int kind;

    /**
     * Passed unchanged as the first argument of every screen call.
     */
    public final boolean enabled;

    public final CalendarViewModel viewModel;

    public final androidx.navigation.NavHostController navController;

    public DiscoverNavGraphContent(final boolean enabled, final CalendarViewModel viewModel, final androidx.navigation.NavHostController navController, final int kind) {
        super(4);
        this.kind = kind;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3, final Object p4) {
        switch (this.kind) {
            case 0: {
                final Z.o_2 composer = (Z.o_2)p3;
                final CalendarViewModel viewModel = this.viewModel;
                // Each branch uses its own NavigateActionLambda kind (0, 3, 4, 5 and 6 in branch
                // order) and its own AccountPresenter numbers (13, then 15 to 19).
                final NavigateActionLambda onBack = new NavigateActionLambda(0, this.navController, viewModel);
                final AccountPresenter action = new AccountPresenter(viewModel, 13);
                // uiState is read on every invoke rather than captured at construction, so each
                // call passes the view model's value at that moment.
                final CalendarScreenState state = (CalendarScreenState)viewModel.uiState;
                TextBindingAdapter.Content(this.enabled, onBack, action, null, state, composer, 0, 8);
                return Unit.INSTANCE;
            }
            case 1: {
                final Z.o_2 composer = (Z.o_2)p3;
                final CalendarViewModel viewModel = this.viewModel;
                final NavigateActionLambda onBack = new NavigateActionLambda(3, this.navController, viewModel);
                final CalendarScreenState state = (CalendarScreenState)viewModel.uiState;
                InfoScreenKt.InfoScreen(this.enabled, onBack, null, state, composer, 0, 4);
                return Unit.INSTANCE;
            }
            case 2: {
                final Z.o_2 composer = (Z.o_2)p3;
                final CalendarViewModel viewModel = this.viewModel;
                final NavigateActionLambda onBack = new NavigateActionLambda(4, this.navController, viewModel);
                final AccountPresenter firstAction = new AccountPresenter(viewModel, 15);
                final AccountPresenter secondAction = new AccountPresenter(viewModel, 16);
                final CalendarScreenState state = (CalendarScreenState)viewModel.uiState;
                // Kinds 2 and 3 differ only in their NavigateActionLambda kind and
                // AccountPresenter numbers.
                ListScreenKt.ListScreen(this.enabled, onBack, firstAction, secondAction, null, state, composer, 0, 16);
                return Unit.INSTANCE;
            }
            case 3: {
                final Z.o_2 composer = (Z.o_2)p3;
                final CalendarViewModel viewModel = this.viewModel;
                final NavigateActionLambda onBack = new NavigateActionLambda(5, this.navController, viewModel);
                final AccountPresenter firstAction = new AccountPresenter(viewModel, 17);
                final AccountPresenter secondAction = new AccountPresenter(viewModel, 18);
                final CalendarScreenState state = (CalendarScreenState)viewModel.uiState;
                ListScreenKt.ListScreen(this.enabled, onBack, firstAction, secondAction, null, state, composer, 0, 16);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 to 3, including negatives, lands here.
            default: {
                final Z.o_2 composer = (Z.o_2)p3;
                final CalendarViewModel viewModel = this.viewModel;
                final NavigateActionLambda onBack = new NavigateActionLambda(6, this.navController, viewModel);
                final AccountPresenter action = new AccountPresenter(viewModel, 19);
                final CalendarScreenState state = (CalendarScreenState)viewModel.uiState;
                TextBindingAdapter.Content(this.enabled, onBack, action, null, state, composer, 0, 8);
                return Unit.INSTANCE;
            }
        }
    }
}
