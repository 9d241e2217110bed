/*
 * Holds a state flow and the current user, routes errors to the host activity, and filters the ads
 * flow by the cached profile. handleError follows the same type-by-type routing as BaseViewModel,
 * with its own coroutines and with SessionDetachAction callbacks for codes 7 and 12. updateUser
 * stores the new user with a compare-and-set loop, and shows a token-expired message when a stored
 * user is replaced by null.
 */
package app.error;

import androidx.lifecycle.ViewModelKt;

import app.base.BasePresenter;
import app.calendar.CalendarDataManager;
import app.calendar.DataManager;
import app.calendar.coroutines.HostActivity;
import app.collections.EmptyDeferred;
import app.coroutines.CoroutineLauncher;
import kotlin.text.StringsKt;
import app.ui.content.ResourceString;
import app.util.AppUtils;

import com.velrobex.auth.YunoUser;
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
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.greenrobot.eventbus.EventBus;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

public abstract class IapAdsComposeViewModel extends BasePresenter {

    /**
     * Starts at EmptyDeferred.EMPTY; readOnlyState exposes it without write access.
     */
    public final MutableStateFlow stateFlow;
    public boolean needsRefresh;
    public final String title;
    public final StateFlow readOnlyState;
    public final StateFlow readOnlyUser;
    /**
     * Starts at null, meaning no user. In this class only updateUser writes it, and readOnlyUser
     * exposes it read-only.
     */
    public final MutableStateFlow userFlow;

    public IapAdsComposeViewModel(DataManager dataManager) {
        super(dataManager);
        // Resolved once at construction through getString.
        this.title = getString(R.string.settings);
        this.stateFlow = StateFlowKt.MutableStateFlow(EmptyDeferred.EMPTY);
        this.readOnlyState = FlowKt.asStateFlow(this.stateFlow);
        this.userFlow = StateFlowKt.MutableStateFlow(null);
        this.readOnlyUser = FlowKt.asStateFlow(this.userFlow);
    }

    @Override
    public final Flow observeAdsFlow() {
        // SessionShowAdsMapping forces ShouldShowAds.NO when the cached profile turns ads off;
        // other values pass through unchanged.
        return FlowKt.mapLatest(((CalendarDataManager) this.dataManager).settingsStore.shouldShowAdsFlow, new SessionShowAdsMapping(this, null));
    }

    public final void handleError(Throwable error) {
        boolean z = error instanceof CompositeException;
        HostActivity hostActivity = this.navigator;
        if (z) {
            List<Throwable> exceptions = ((CompositeException) error).getExceptions();
            int size = exceptions.size();
            // Recursive per inner exception, in list order; the composite itself is not shown.
            for (int i = 0; i < size; i++) {
                handleError(exceptions.get(i));
            }
            return;
        }
        if (error instanceof AuthenticationThrowable) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StartupCheckContinuation(this, null), 3);
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
                return;
            }
            return;
        }
        if (error instanceof YunoCalendarThrowable) {
            int errorCode = ((YunoCalendarThrowable) error).getErrorCode();
            if (errorCode != 7 && errorCode != 12) {
                if (hostActivity != null) {
                    ((YunoCalendarIapBaseComposeActivity) hostActivity).f(error);
                    return;
                }
                return;
            }
            // Codes 7 and 12 start this coroutine, post both events, then reach Q with
            // SessionDetachAction kind 0.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new YunoErrorCodeContinuation(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).Q(error, new SessionDetachAction(this, 0));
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
            // Same steps as the branch above, with ClientRequestErrorContinuation and
            // SessionDetachAction kind 1.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ClientRequestErrorContinuation(this, error, null), 3);
            EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
            EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(R.string.account_sync_user)));
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).Q(error, new SessionDetachAction(this, 1));
                return;
            }
            return;
        }
        // Connection failures only launch ConnectionErrorContinuation and are not shown.
        if ((error instanceof HttpRequestTimeoutException) || (error instanceof SocketTimeoutException) || (error instanceof UnknownHostException)) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ConnectionErrorContinuation(this, null), 3);
            return;
        }
        if (error instanceof AuthorisationException) {
            String message = ((AuthorisationException) error).getMessage();
            // Throws NullPointerException for an AuthorisationException that has no message.
            Objects.requireNonNull(message);
            // Case-sensitive. Other AuthorisationException messages fall through and end up passed
            // to f unchanged.
            if (StringsKt.contains(message, "Unable to resolve host", false)) {
                if (hostActivity != null) {
                    ((YunoCalendarIapBaseComposeActivity) hostActivity).f(new NetworkConnectionException(((CalendarDataManager) this.dataManager).appContext));
                    return;
                }
                return;
            }
        }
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
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SettingsLoadContinuation(this, null), 3);
    }

    /**
     * Launches RefreshCoroutine directly rather than through an overridable refresh.
     * PreferenceSyncContinuation starts on every call.
     */
    public void refreshIfNeeded() {
        if (this.needsRefresh) {
            this.needsRefresh = false;
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshCoroutine(this, null), 3);
        }
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new PreferenceSyncContinuation(this, null), 3);
    }

    public final void updateUser(YunoUser user) {
        // Example: with user A stored, updateUser(null) posts R.string.token_expired and then
        // stores null. A second updateUser(null) finds null already stored and posts nothing.
        if (user == null && this.readOnlyUser.getValue() != null) {
            HostActivity hostActivity = this.navigator;
            if (hostActivity != null) {
                AppUtils.postActivityRunnable(hostActivity, R.string.token_expired);
            }
        }
        // Retry until the new user is stored
        MutableStateFlow userFlow;
        Object current;
        // compareAndSet succeeds only if the flow still holds the value just read, so a concurrent
        // write sends the loop round to read again.
        do {
            userFlow = this.userFlow;
            current = userFlow.getValue();
        } while (!userFlow.compareAndSet(current, user));
    }
}
