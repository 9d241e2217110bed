/*
 * Base for presenters whose navigator is an ErrorView. It sorts errors by type, starts follow-up
 * coroutines in the view model's scope, posts event-bus updates for codes 7 and 12, and hands
 * errors to the ErrorView. handleError takes an Exception and the caller's dialog listener, and
 * shows every displayed error through g with that listener. handleThrowable unpacks composite
 * errors and shows most errors through f, using g with a DetachAction only for codes 7 and 12.
 * refreshIfNeeded reads the needsRefresh flag so that a pending refresh runs once.
 */
package app.error;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import app.base.AdsViewState;
import app.calendar.CalendarDataManager;
import app.calendar.DataManager;
import app.coroutines.CoroutineLauncher;
import app.scheduler.SchedulerProvider;
import app.ui.content.ResourceString;

import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent;
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent;
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException;
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable;
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable;

import io.ktor.client.plugins.HttpRequestTimeoutException;
import io.ktor.client.plugins.ServerResponseException;
import io.reactivex.exceptions.CompositeException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Locale;

public abstract class ConnectionSource extends AdsViewState {

    /**
     * Public and writable. refreshIfNeeded clears it before calling refresh, so each time it is
     * set it triggers at most one refresh.
     */
    public boolean needsRefresh;

    public ConnectionSource(DataManager dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @Override
    public final Flow observeAdsFlow() {
        // mapLatest restarts the mapping on each new shouldShowAdsFlow value, so a slower earlier
        // mapping is cancelled rather than finishing late.
        return FlowKt.mapLatest(((CalendarDataManager) this.dataManager).settingsStore.shouldShowAdsFlow, new ShowAdsMapping(this, null));
    }

    public final Locale getLocale() {
        // The cast assumes dataManager is a CalendarDataManager.
        return ((CalendarDataManager) this.dataManager).getLocale();
    }

    /**
     * No CompositeException unpacking here, so a composite passed in reaches the last branch and
     * is shown whole through g.
     */
    public final void handleError(Exception error, DialogInterface.OnClickListener onClickListener) {
        boolean z = (Object) error instanceof AuthenticationThrowable;
        // A navigator of another type throws ClassCastException; a null navigator only skips
        // display, and coroutines and events still go out.
        ErrorView errorView = (ErrorView) this.navigator;
        if (z) {
            // The retry coroutine starts whether or not an ErrorView is attached.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshDataRetrySuspend(this, null), 3);
            if (errorView != null) {
                errorView.g(error, onClickListener);
                return;
            }
            return;
        }
        if ((Object) error instanceof YunoCalendarThrowable) {
            int errorCode = ((YunoCalendarThrowable) (Object) error).getErrorCode();
            if (errorCode != 7 && errorCode != 12) {
                if (errorView != null) {
                    errorView.g(error, onClickListener);
                    return;
                }
                return;
            }
            // Unlike handleThrowable, codes 7 and 12 are shown with the caller's listener rather
            // than a DetachAction, after the same coroutine and event-bus steps.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new HandleCalendarErrorSuspendB(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (errorView != null) {
                errorView.g(error, onClickListener);
                return;
            }
            return;
        }
        if (error instanceof MyClientRequestException) {
            int i = ((MyClientRequestException) error).errorCode;
            if (i != 7 && i != 12) {
                if (errorView != null) {
                    errorView.g(error, onClickListener);
                    return;
                }
                return;
            }
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new HandleClientRequestErrorRetrySuspend(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (errorView != null) {
                errorView.g(error, onClickListener);
                return;
            }
            return;
        }
        // Connection failures only start ReportConnectionStatusSuspend, so onClickListener goes
        // unused for them. Every other exception goes to g.
        if ((error instanceof HttpRequestTimeoutException) || (error instanceof SocketTimeoutException) || (error instanceof UnknownHostException)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ReportConnectionStatusSuspend(this, null), 3);
        } else if (errorView != null) {
            errorView.g(error, onClickListener);
        }
    }

    /**
     * Every displayed error goes through f, except codes 7 and 12 of the two account error types,
     * which use g with a DetachAction.
     */
    public final void handleThrowable(Throwable error) {
        boolean z = error instanceof CompositeException;
        ErrorView errorView = (ErrorView) this.navigator;
        if (z) {
            List<Throwable> exceptions = ((CompositeException) error).getExceptions();
            int size = exceptions.size();
            // The recursion unpacks nested composites depth-first in list order, and never shows
            // the composite itself.
            for (int i = 0; i < size; i++) {
                handleThrowable(exceptions.get(i));
            }
            return;
        }
        if (error instanceof AuthenticationThrowable) {
            // ClearDataSuspend is launched before the error is shown.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ClearDataSuspend(this, null), 3);
            if (errorView != null) {
                errorView.f(error);
                return;
            }
            return;
        }
        if (error instanceof YunoCalendarThrowable) {
            int errorCode = ((YunoCalendarThrowable) error).getErrorCode();
            if (errorCode != 7 && errorCode != 12) {
                if (errorView != null) {
                    errorView.f(error);
                    return;
                }
                return;
            }
            // Both event-bus posts below happen even when no ErrorView is attached.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new HandleCalendarErrorRetrySuspend(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (errorView != null) {
                // For codes 7 and 12 the error is shown together with a DetachAction.
                // Kind 0 marks this branch and kind 1 the MyClientRequestException branch.
                errorView.g(error, new DetachAction(this, 0));
                return;
            }
            return;
        }
        if (error instanceof MyClientRequestException) {
            int i = ((MyClientRequestException) error).errorCode;
            if (i != 7 && i != 12) {
                if (errorView != null) {
                    errorView.f(error);
                    return;
                }
                return;
            }
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new HandleClientRequestErrorSuspendB(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (errorView != null) {
                errorView.g(error, new DetachAction(this, 1));
                return;
            }
            return;
        }
        // Timeouts and unknown hosts start ReportConnectionStatusRetrySuspend with no display.
        // Server responses reach f exactly as the final fallback does.
        if ((error instanceof HttpRequestTimeoutException) || (error instanceof SocketTimeoutException) || (error instanceof UnknownHostException)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ReportConnectionStatusRetrySuspend(this, null), 3);
        } else if (error instanceof ServerResponseException) {
            if (errorView != null) {
                errorView.f(error);
            }
        } else if (errorView != null) {
            errorView.f(error);
        }
    }

    /**
     * Example: with needsRefresh true, the first call clears it and runs refresh, and a second
     * call skips refresh. ReminderToggleCoroutine is launched on both calls.
     */
    public final void refreshIfNeeded() {
        if (this.needsRefresh) {
            this.needsRefresh = false;
            // The flag is cleared first, so if refresh sets it again, that request is kept for the
            // next call.
            refresh();
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ReminderToggleCoroutine(this, null), 3);
    }

    /**
     * Overridable. refreshIfNeeded calls through this method, so a subclass override replaces
     * RefreshCoroutine2 there as well.
     */
    public void refresh() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshCoroutine2(this, null), 3);
    }
}
