package app.settings;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.calendar.coroutines.FlagCombineLambda;
import app.calendar.coroutines.HostActivity;
import app.calendar.settings.LastBirthdaySyncReader;
import app.calendar.settings.SettingsRepository;
import app.error.BaseViewModel;
import app.error.HandleCalendarErrorSuspend;
import app.error.HandleClientRequestErrorSuspend;
import app.error.RefreshDataSuspend;
import app.ui.content.ResourceString;

import com.velrobex.yunocalendar.eventbus.ShowLoginStateEvent;
import com.velrobex.yunocalendar.eventbus.UpdateDrawerHeaderEvent;
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException;
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable;
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException;
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable;
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.AuthorisationException;
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlinx.coroutines.BuildersKt;
import datetime.CalendarDate;
import datetime.CalendarDateCompanion;
import dateutil.TodayKt;
import errorhandling.ErrorHandlerLambda;
import eventbus.EventBus;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import flow.SharingPolicies;
import kotlinx.coroutines.flow.StartedWhileSubscribed;
import kotlinx.coroutines.flow.StateFlowImpl;
import flowcatch.CatchingFlow;
import flowcombine.CombinedFlow;
import flowinternal.ChannelFlowTransformLatest;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import lifecyclescope.ViewModelCoroutineScope;
import kotlin.text.StringsKt;
import transforms.ViewModelTransformLambda;

/**
 * View model behind the birthday list screen. It exposes read-only state flows over private
 * mutable ones and routes errors to the host activity.
 */
public final class AdsStateCollector extends BaseViewModel {
    public final ReadonlyStateFlow accountState;
    public final StateFlowImpl inputTextState;
    public final StateFlowImpl loadingState;
    public final ReadonlyStateFlow isLoading;
    public final StateFlowImpl selectedDateState;
    public final ReadonlyStateFlow selectedDate;
    public final StateFlowImpl dialogOpenState;
    public final ReadonlyStateFlow dialogOpen;
    public final StateFlowImpl errorState;
    public final ReadonlyStateFlow isError;
    public final StateFlowImpl confirmDialogState;
    public final ReadonlyStateFlow confirmDialogOpen;
    public final StateFlowImpl editingItemState;
    public final ReadonlyStateFlow editingItem;
    public final ReadonlyStateFlow lastBirthdaySyncState;
    public final ReadonlyStateFlow confirmButtonState;
    public final ReadonlyStateFlow uiState;
    public String title;
    public CalendarDate todayDate;

    public AdsStateCollector(AccountApi dataManager) {
        super(dataManager);
        // The initial load starts in the constructor, before any of the fields below are assigned.
        BuildersKt.launch(androidx.lifecycle.U.k(this), null, null, new InitialLoadLambda(this, null), 3);
        CalendarDataManager calendarDataManager = (CalendarDataManager) dataManager;
        ChannelFlowTransformLatest accountFlow = FlowKt.mapLatest(calendarDataManager.userStore.userFlow, new AccountStateMapper(2, null));
        ViewModelCoroutineScope scope = androidx.lifecycle.U.k(this);
        // Every shared state below uses the same 5000 ms stop timeout. Upstream work keeps running
        // for that long after the last collector leaves.
        StartedWhileSubscribed started = SharingPolicies.whileSubscribed(2, 5000L);
        Boolean initialFlag = Boolean.FALSE;
        // Account state reads false until the mapped user flow emits.
        accountState = FlowKt.stateIn(accountFlow, scope, started, initialFlag);
        // The input text starts empty. Both the confirm button state and uiState derive from it.
        inputTextState = FlowKt.mutableStateFlow("");
        ReadonlyStateFlow inputText = new ReadonlyStateFlow(inputTextState);
        loadingState = FlowKt.mutableStateFlow(initialFlag);
        isLoading = new ReadonlyStateFlow(loadingState);
        CalendarDateCompanion dateCompanion = CalendarDate.Companion;
        // Today is read once, at construction. todayDate is read separately the same way.
        selectedDateState = FlowKt.mutableStateFlow(TodayKt.today(dateCompanion));
        selectedDate = new ReadonlyStateFlow(selectedDateState);
        dialogOpenState = FlowKt.mutableStateFlow(initialFlag);
        dialogOpen = new ReadonlyStateFlow(dialogOpenState);
        this.errorState = FlowKt.mutableStateFlow(initialFlag);
        isError = new ReadonlyStateFlow(this.errorState);
        confirmDialogState = FlowKt.mutableStateFlow(initialFlag);
        confirmDialogOpen = new ReadonlyStateFlow(confirmDialogState);
        editingItemState = FlowKt.mutableStateFlow(null);
        editingItem = new ReadonlyStateFlow(editingItemState);
        ChannelFlowTransformLatest syncEnabledFlow = calendarDataManager.observeSyncEnabled();
        FlagCombineLambda combineLambda = new FlagCombineLambda(3, 1, null);
        // Confirm stays false until both the signed-in flow and the sync-enabled flow have
        // emitted.
        ReadonlyStateFlow confirmEnabled = FlowKt.stateIn(new CombinedFlow(calendarDataManager.signedInFlow, syncEnabledFlow, combineLambda, 1),
                androidx.lifecycle.U.k(this), SharingPolicies.whileSubscribed(2, 5000L), initialFlag);
        SettingsRepository settingsRepository = calendarDataManager.settingsRepository;
        Flow data = settingsRepository.dataStore.getData();
        ErrorHandlerLambda errorHandler = new ErrorHandlerLambda(3, 18, null);
        // Data store errors go through the catching wrapper before the last-sync value is read.
        // The state holds 0 until the first read arrives.
        this.lastBirthdaySyncState = FlowKt.stateIn(FlowKt.mapLatest(new CatchingFlow(6, data, errorHandler),
                new LastBirthdaySyncReader(settingsRepository, null)), androidx.lifecycle.U.k(this),
                SharingPolicies.whileSubscribed(2, 5000L), 0L);
        // Variant 0 of CombineStateLambda, so a change in text, loading or enabled state yields a
        // new ConfirmButtonState.
        confirmButtonState = FlowKt.stateIn(FlowKt.combine(inputText, isLoading, confirmEnabled, new CombineStateLambda(4, 0, null)),
                androidx.lifecycle.U.k(this), SharingPolicies.whileSubscribed(2, 5000L), ConfirmButtonUiState.INITIAL);
        // flatMapLatest cancels the inner flow for the previous text whenever the input text
        // changes.
        uiState = FlowKt.stateIn(FlowKt.flatMapLatest(inputText, new ViewModelTransformLambda(null, dataManager, this, 6)),
                androidx.lifecycle.U.k(this), SharingPolicies.whileSubscribed(2, 5000L), BirthdayListUiState.INITIAL);
        title = "";
        todayDate = TodayKt.today(dateCompanion);
    }

    /**
     * Routes an error to the host screen. Authentication errors start a data refresh. Calendar
     * errors with code 7 or 12 run their handler and post drawer and login-state events. An
     * AuthorisationException that mentions an unresolved host shows a network error. Every other
     * path shows a retry prompt that calls onRetry. All UI calls are skipped when no navigator is
     * attached.
     */
    public static final void handleError(AdsStateCollector ads, Exception exception, Function0 onRetry) {
        ads.getClass();
        if ((Object) exception instanceof AuthenticationThrowable) {
            BuildersKt.launch(androidx.lifecycle.U.k(ads), null, null, new RefreshDataSuspend(ads, null), 3);
            HostActivity hostActivity = (HostActivity) ads.navigator;
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
            }
        } else if ((Object) exception instanceof YunoCalendarThrowable) {
            YunoCalendarThrowable throwable = (YunoCalendarThrowable) (Object) exception;
            // Codes 7 and 12 take the else branch. A MyClientRequestException with another error
            // code is checked again on its own code field.
            if (throwable.getErrorCode() != 7 && throwable.getErrorCode() != 12) {
                if (exception instanceof MyClientRequestException) {
                    MyClientRequestException clientException = (MyClientRequestException) exception;
                    int errorCode = clientException.code;
                    if (errorCode != 7 && errorCode != 12) {
                        HostActivity hostActivity = (HostActivity) ads.navigator;
                        if (hostActivity != null) {
                            ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
                        }
                    } else {
                        BuildersKt.launch(androidx.lifecycle.U.k(ads), null, null, new HandleClientRequestErrorSuspend(ads, clientException, null), 3);
                        EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
                        EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(2131952375)));
                        HostActivity hostActivity = (HostActivity) ads.navigator;
                        if (hostActivity != null) {
                            ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
                        }
                    }
                } else {
                    HostActivity hostActivity = (HostActivity) ads.navigator;
                    if (hostActivity != null) {
                        ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
                    }
                }
            } else {
                BuildersKt.launch(androidx.lifecycle.U.k(ads), null, null, new HandleCalendarErrorSuspend(ads, exception, null), 3);
                EventBus.getDefault().post(new UpdateDrawerHeaderEvent());
                EventBus.getDefault().post(new ShowLoginStateEvent(new ResourceString(2131952375)));
                HostActivity hostActivity = (HostActivity) ads.navigator;
                if (hostActivity != null) {
                    ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
                }
            }
        } else {
            if (exception instanceof AuthorisationException) {
                String message = exception.getMessage();
                // An AuthorisationException must carry a message here, because checkNotNull throws
                // on null.
                Intrinsics.checkNotNull(message);
                if (StringsKt.contains(message, "Unable to resolve host")) {
                    HostActivity hostActivity = (HostActivity) ads.navigator;
                    if (hostActivity != null) {
                        NetworkConnectionException networkException = new NetworkConnectionException(
                                ((CalendarDataManager) (AccountApi) ads.dataManager).context);
                        ((YunoCalendarIapBaseComposeActivity) hostActivity).showNetworkError(networkException);
                    }
                    // Returning here skips the generic retry prompt, even when no navigator is
                    // attached.
                    return;
                }
            }
            HostActivity hostActivity = (HostActivity) ads.navigator;
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
            }
        }
    }

    @Override
    public final void refresh() {
        // The base refresh runs before the screen name is recorded.
        super.refresh();
        HostActivity hostActivity = (HostActivity) this.navigator;
        if (hostActivity != null) {
            ((Main2Activity) hostActivity).currentScreenName = "Birthday Screen";
        }
    }
}
