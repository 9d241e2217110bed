/*
 * A Function0 that pops navController's back stack, with kind choosing whether to check first.
 * Kinds 1 to 6 call popBackStack only when NavigationUtils.canNavigate returns true. Kinds 0 and 7
 * to 11, and any other value, pop without that check. NavigateActionLambda builds kinds 0 and 7 to
 * 12 after running its own canNavigate check.
 */
package app.calendar.coroutines;

import app.navigation.NavigationUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissActionLambda extends Lambda implements Function0 {
    public final int kind;

    public final androidx.navigation.NavHostController navController;

    public DismissActionLambda(final androidx.navigation.NavHostController navController, final int kind) {
        super(0);
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Default covers kind 12 and any unlisted value, including negatives, and pops
                // unconditionally.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 11: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 10: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 9: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 8: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 7: {
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
            case 6: {
                final androidx.navigation.NavHostController navController = this.navController;
                // Kinds 1 to 6 skip the pop when canNavigate is false, so invoking them does
                // nothing then.
                if (NavigationUtils.canNavigate(navController)) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final androidx.navigation.NavHostController navController = this.navController;
                if (NavigationUtils.canNavigate(navController)) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // Kind 0 pops without a check. NavigateActionLambda checks canNavigate only before
                // handing this lambda to viewModel.navigate, not when it runs.
                this.navController.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
