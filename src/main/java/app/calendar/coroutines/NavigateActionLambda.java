/*
 * A Function0 back action. If NavigationUtils.canNavigate allows it, it hands the view model a
 * DismissActionLambda on the same controller through viewModel.navigate. kind only picks the
 * dismiss kind: 0 maps to 0, 1 to 5 map to 7 to 11, and anything else maps to 12. All those
 * dismiss kinds pop without checking again when they run.
 */
package app.calendar.coroutines;

import app.navigation.NavigationUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateActionLambda extends Lambda implements Function0 {
    public final int kind;

    public final androidx.navigation.NavHostController navController;

    public final CalendarViewModel viewModel;

    public NavigateActionLambda(final int kind, final androidx.navigation.NavHostController navController, final CalendarViewModel viewModel) {
        super(0);
        this.kind = kind;
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final androidx.navigation.NavHostController navController = this.navController;
                // When canNavigate is false, nothing is created and viewModel.navigate is not
                // called.
                if (NavigationUtils.canNavigate(navController)) {
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 12);
                    // Default builds dismiss kind 12, which DismissActionLambda handles in its
                    // default branch.
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 11);
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 10);
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 9);
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 8);
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    // Kinds 1 to 5 add 6 to get the dismiss kind; for example, kind 3 builds
                    // dismiss kind 9.
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 7);
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    // Kind 0 keeps dismiss kind 0.
                    final DismissActionLambda dismiss = new DismissActionLambda(navController, 0);
                    this.viewModel.navigate(dismiss);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
