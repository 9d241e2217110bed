/*
 * Routes errors raised under a view model to its host activity, and exposes an ads flow filtered
 * by the cached user profile. handleError sorts each throwable by type. Composite errors are
 * split, and each part goes through the same path. Account, client, connection and server errors
 * each start their own coroutine in the view model's scope, post event-bus updates, or pass the
 * error to the host. The host is read from navigator once per call and cast to
 * YunoCalendarIapBaseComposeActivity; a null navigator skips only the display step.
 */
package app.error;

import androidx.lifecycle.ViewModelKt;

import app.base.BasePresenter;
import app.calendar.CalendarDataManager;
import app.calendar.DataManager;
import app.calendar.coroutines.HostActivity;
import app.coroutines.CoroutineLauncher;
import kotlin.text.StringsKt;
import app.ui.content.ResourceString;

import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent;
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent;
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException;
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable;
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException;
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable;
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException;
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity;

import io.ktor.client.plugins.HttpRequestTimeoutException;
import io.ktor.client.plugins.ServerResponseException;
import io.reactivex.exceptions.CompositeException;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

public abstract class BaseViewModel extends BasePresenter {
    public BaseViewModel(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public final Flow observeAdsFlow() {
        // ShowAdsMapping turns each shouldShowAdsFlow value into ShouldShowAds.NO when a cached
        // profile has showAds false, and keeps it otherwise. The cast assumes dataManager is a
        // CalendarDataManager.
        return FlowKt.mapLatest(((CalendarDataManager) this.dataManager).settingsStore.shouldShowAdsFlow, new ShowAdsMapping(this, null));
    }

    /** The name that the notes list's tasks (CollectStateJob) call observeAdsFlow by. */
    public final Flow adsFlow() {
        return observeAdsFlow();
    }

    public final void handleError(Throwable error) {
        boolean z = error instanceof CompositeException;
        HostActivity hostActivity = this.navigator;
        if (z) {
            // Each inner exception is handled in list order by a recursive call, so composites
            // nested inside composites are unpacked too. The composite itself is never shown.
            List<Throwable> exceptions = ((CompositeException) error).getExceptions();
            int size = exceptions.size();
            for (int i = 0; i < size; i++) {
                Object obj = exceptions.get(i);
                handleError((Throwable) obj);
            }
            return;
        }
        if (error instanceof AuthenticationThrowable) {
            // The reset coroutine is launched before the error is shown, and it still starts when
            // no host is attached.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SimpleResetCoroutine(this, null), 3);
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
                return;
            }
            return;
        }
        if (error instanceof YunoCalendarThrowable) {
            int errorCode = ((YunoCalendarThrowable) error).getErrorCode();
            // Codes 7 and 12 take the recovery path below; any other code is simply shown through
            // f.
            if (errorCode != 7 && errorCode != 12) {
                if (hostActivity != null) {
                    ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
                    return;
                }
                return;
            }
            // For codes 7 and 12 the recovery coroutine starts, and the drawer header and login
            // state get event-bus updates. The host then receives the error through Q with a
            // DetachAction of kind 0, instead of through f.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ErrorCode7RecoveryCoroutine(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).Q(error, new DetachAction(this, 0));
                return;
            }
            return;
        }
        if (error instanceof MyClientRequestException) {
            int i2 = ((MyClientRequestException) error).errorCode;
            if (i2 != 7 && i2 != 12) {
                if (hostActivity != null) {
                    ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
                    return;
                }
                return;
            }
            // Same sequence as the code 7/12 branch above, using ClientErrorRetryCoroutine and a
            // DetachAction of kind 1.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ClientErrorRetryCoroutine(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).Q(error, new DetachAction(this, 1));
                return;
            }
            return;
        }
        // Timeouts and unresolved hosts only start ConnectionErrorActivityCoroutine; nothing
        // reaches the host.
        if ((error instanceof HttpRequestTimeoutException) || (error instanceof SocketTimeoutException) || (error instanceof UnknownHostException)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ConnectionErrorActivityCoroutine(this, null), 3);
            return;
        }
        if (error instanceof AuthorisationException) {
            String message = error.getMessage();
            // An AuthorisationException with a null message throws NullPointerException here.
            Objects.requireNonNull(message);
            // The match is case-sensitive. A message containing "Unable to resolve host" is
            // replaced by a NetworkConnectionException built from the app context. Any other
            // message falls through and is passed to f unchanged.
            if (StringsKt.contains(message, "Unable to resolve host", false)) {
                if (hostActivity != null) {
                    ((YunoCalendarIapBaseComposeActivity) hostActivity).f(new NetworkConnectionException(((CalendarDataManager) this.dataManager).appContext));
                    return;
                }
                return;
            }
        }
        // Gives the same result as the final fallback.
        if (error instanceof ServerResponseException) {
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
                return;
            }
            return;
        }
        if (hostActivity != null) {
            ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
        }
    }

    public final void loadProfile() {
        // Returns at once; LoadStateSuspend runs in the view model's scope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadStateSuspend(this, null), 3);
    }

    /**
     * Not final, so a subclass may launch something else.
     */
    public void refresh() {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new CheckNetworkSuspend(this, null), 3);
    }
}
