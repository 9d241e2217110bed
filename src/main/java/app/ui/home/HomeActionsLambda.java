/*
 * Carries the home screen's zero-argument actions in one callback class, where the id fixed at
 * construction picks the branch invoke runs and every branch returns Unit. Navigation branches
 * read the view model's navigator, do nothing when it is null and otherwise cast it to
 * Main2Activity. Coroutine branches launch a job with the view model's scope and return without
 * waiting. The remaining branches set view-model flags or move the home state flow. Any id outside
 * 0 to 10 does nothing.
 */
package app.ui.home;

import app.calendar.coroutines.ErrorState;
import app.calendar.coroutines.HostActivity;
import app.calendar.coroutines.IdleState;
import app.calendar.coroutines.LoadingState;
import app.calendar.coroutines.MainViewModel;
import app.calendar.coroutines.MonthEventLoader;
import app.calendar.coroutines.NextMonthEventScroll;
import app.calendar.coroutines.PreviousMonthEventScroll;

import discovery.DiscoveryListLauncher;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeActionsLambda extends Lambda implements Function0 {
    /**
     * Selects the switch branch in invoke; HomeComposable builds instances with ids 0 through 5.
     */
    public final int id;
    public final MainViewModel viewModel;

    public HomeActionsLambda(MainViewModel mainViewModel, int i) {
        super(0);
        this.id = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // A non-null navigator must be a Main2Activity, since it is cast to that type; any
                // other HostActivity would throw ClassCastException here.
                HostActivity view = (HostActivity) this.viewModel.navigator;
                if (view != null) {
                    ((BaseComposeActivity) view).logEvent("onViewAllFestivalsClick", "Home Screen");
                }
                // The navigator is read and null-checked again, so logging and navigating are
                // guarded separately.
                HostActivity navigator = (HostActivity) this.viewModel.navigator;
                if (navigator != null) {
                    ((Main2Activity) navigator).navigateToHoliday();
                }
                return Unit.INSTANCE;
            case 1:
                // Calendar.get(1), get(2) and get(5) are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, so in the third month get(2) returns 2 and 3 is passed.
                Calendar instance = Calendar.getInstance();
                HostActivity cellHost = (HostActivity) this.viewModel.navigator;
                if (cellHost != null) {
                    ((Main2Activity) cellHost).onCalendarCellClicked(instance.get(1), instance.get(2) + 1, instance.get(5));
                }
                return Unit.INSTANCE;
            case 2:
                // Starts the scroll as a coroutine and returns at once; the result of the scroll
                // is not awaited here.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new NextMonthEventScroll(this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 3:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new PreviousMonthEventScroll(this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 4:
                Calendar calendar = Calendar.getInstance();
                HostActivity calendarHost = (HostActivity) this.viewModel.navigator;
                if (calendarHost != null) {
                    int i = calendar.get(1);
                    ((Main2Activity) calendarHost).navigateToInteractiveCalendar(i, calendar.get(2) + 1);
                }
                return Unit.INSTANCE;
            case 5:
                Calendar now = Calendar.getInstance();
                int month = now.get(2);
                int year = now.get(1);
                // Unlike cases 1 and 4, the month goes to MonthEventLoader without the +1, so it
                // is the zero-based Calendar value, 0 for the first month.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new MonthEventLoader(month, year, this.viewModel, null), 3);
                return Unit.INSTANCE;
            case 6:
                // Cases 6 and 7 only set their flag to true; nothing here sets it back to false.
                this.viewModel.setLoadingVisible(true);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.setErrorVisible(true);
                return Unit.INSTANCE;
            case 8:
                HostActivity discoveryHost = (HostActivity) this.viewModel.navigator;
                if (discoveryHost != null) {
                    DiscoveryListLauncher.launch((Main2Activity) discoveryHost, null);
                }
                return Unit.INSTANCE;
            case 9:
                // startActivity throws ActivityNotFoundException if no app on the device handles
                // the VIEW intent.
                HostActivity browserHost = (HostActivity) this.viewModel.navigator;
                if (browserHost != null) {
                    ((Main2Activity) browserHost).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://discover.example/vendor")));
                }
                return Unit.INSTANCE;
            case 10:
                // A state that is neither idle nor error, such as loading, is left unchanged; the
                // refreshing flag is set both on the field and through setRefreshing in every
                // case.
                MutableStateFlow homeState = this.viewModel.homeState;
                // Idle and error states both move to loading on refresh.
                if (!(homeState.getValue() instanceof IdleState)) {
                    homeState.getValue();
                    if (homeState.getValue() instanceof ErrorState) {
                        homeState.setValue(LoadingState.INSTANCE);
                    }
                } else {
                    homeState.setValue(LoadingState.INSTANCE);
                }
                this.viewModel.refreshing.setValue(Boolean.TRUE);
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
