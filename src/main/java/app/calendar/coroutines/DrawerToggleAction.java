/*
 * Builds a no-argument callback whose behaviour depends on which constructor made it. The
 * drawer-state-first constructor gives action 0: it closes an open drawer, and when the drawer is
 * not open it hands an InterstitialAdContinuation to the view model's scope. The view-model-first
 * constructor gives action 1: it asks the host activity for the account screen and then hands an
 * AccountDrawerTask to the caller's scope. Both paths pass their task to ei.H_2.x and return Unit
 * at once.
 */
package app.calendar.coroutines;

import androidx.compose.material3.DrawerValue;
import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class DrawerToggleAction extends Lambda implements Function0 {
    public final int $actionId;
    public final MainViewModel mainViewModel;
    public final CoroutineScope coroutineScope;
    public final androidx.compose.material3.DrawerState drawerState;

    /**
     * The parameter types are the same in both constructors, so only their order selects the
     * action; swapping the arguments at a call site still compiles but picks the other branch.
     */
    public DrawerToggleAction(androidx.compose.material3.DrawerState drawerState, CoroutineScope coroutineScope, MainViewModel mainViewModel) {
        super(0);
        this.$actionId = 0;
        this.drawerState = drawerState;
        this.coroutineScope = coroutineScope;
        this.mainViewModel = mainViewModel;
    }
    
    // For case 1
    public DrawerToggleAction(MainViewModel mainViewModel, CoroutineScope coroutineScope, androidx.compose.material3.DrawerState drawerState) {
        super(0);
        this.$actionId = 1;
        this.mainViewModel = mainViewModel;
        this.coroutineScope = coroutineScope;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke() {
        switch ($actionId) {
            case 0:
                // Only the Open value takes the closing path; a closed drawer, or any other value,
                // goes to the else branch.
                if (((drawerState.getCurrentValue() == DrawerValue.Open) ? 1 
                        : 0) != 0) {
                    DrawerCloseTask closeTask = new DrawerCloseTask(drawerState, null);
                    ei.H_2.x(coroutineScope, null, null, closeTask, 3);
                } else {
                    // getClass() throws NullPointerException if the view model is null, before its
                    // scope is read.
                    mainViewModel.getClass();
                    ei.H_2.x(ViewModelKt.getViewModelScope(mainViewModel), null, null, new InterstitialAdContinuation(mainViewModel, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // The navigator is cast to Main2Activity, so a host of any other type throws
                // ClassCastException. A null navigator skips the navigation, but the drawer task
                // below still runs.
                HostActivity host = mainViewModel.navigator;
                if (host != null) {
                    ((Main2Activity) host).navigateToAccount();
                }
                AccountDrawerTask drawerTask = new AccountDrawerTask(drawerState, null);
                ei.H_2.x(coroutineScope, null, null, drawerTask, 3);
                return Unit.INSTANCE;
        }
    }
}
