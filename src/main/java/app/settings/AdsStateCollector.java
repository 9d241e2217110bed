/*
 * A view model for the birthday screen that publishes its state as StateFlows. Most flags and
 * values are held in MutableStateFlow fields, each with a read-only asStateFlow view beside it.
 * The derived flows are built in the constructor from the data manager's user, sign-in and sync
 * flows, a preferences store and the input text, and are shared with stateIn. The constructor also
 * launches an initial load. The static handleError sends a failure to the host activity's error
 * display, in some cases first launching a recovery coroutine and posting EventBus events.
 */
package app.settings;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.calendar.coroutines.FlagCombineLambda;
import app.calendar.coroutines.HostActivity;
import app.calendar.settings.LastBirthdaySyncReader;
import app.calendar.settings.NoteDao;
import app.coroutines.CoroutineLauncher;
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

import kotlinx.datetime.LocalDate;
import dates.LocalDatesKt;
import errorhandling.ErrorHandlerLambda;
import org.greenrobot.eventbus.EventBus;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import transforms.ViewModelTransformLambda;

public final class AdsStateCollector extends BaseViewModel {
    public final StateFlow accountState;
    public final MutableStateFlow inputTextState;
    public final MutableStateFlow loadingState;
    public final StateFlow isLoading;
    public final MutableStateFlow selectedDateState;
    public final StateFlow selectedDate;
    public final MutableStateFlow dialogOpenState;
    public final StateFlow dialogOpen;
    public final MutableStateFlow errorState;
    public final StateFlow isError;
    public final MutableStateFlow confirmDialogState;
    public final StateFlow confirmDialogOpen;
    public final MutableStateFlow showInfoDialog;
    public final MutableStateFlow editingItemState;
    public final StateFlow editingItem;
    public final StateFlow lastBirthdaySyncState;
    public final StateFlow confirmButtonState;
    public final StateFlow uiState;
    public String title;
    public LocalDate todayDate;
    /** Counts the list's reloads: each one reads the birthdays again. */
    public final MutableStateFlow reloads = StateFlowKt.MutableStateFlow(0);

    public AdsStateCollector(AccountApi dataManager) {
        super(dataManager);
        CoroutineLauncher.launch(androidx.lifecycle.U.k(this), null, null, new InitialLoadLambda(this, null), 3);
        CalendarDataManager calendarDataManager = (CalendarDataManager) dataManager;
        // mapLatest cancels a mapping still running when a newer user value arrives, so
        // accountState only reflects the newest user; it reads false until the first mapped value.
        Flow accountFlow = FlowKt.mapLatest(calendarDataManager.getUserFlow(), new AccountStateMapper(2, null));
        CoroutineScope scope = androidx.lifecycle.U.k(this);
        // The upstream stays collected for 5000 ms after the last subscriber leaves, so a brief
        // gap in collection does not restart it. Long.MAX_VALUE keeps the cached value instead of
        // resetting it to the initial one.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        Boolean initialFlag = Boolean.FALSE;
        accountState = FlowKt.stateIn(accountFlow, scope, started, initialFlag);
        inputTextState = StateFlowKt.MutableStateFlow("");
        StateFlow inputText = FlowKt.asStateFlow(inputTextState);
        loadingState = StateFlowKt.MutableStateFlow(initialFlag);
        isLoading = FlowKt.asStateFlow(loadingState);
        LocalDate.Companion dateCompanion = LocalDate.Companion;
        selectedDateState = StateFlowKt.MutableStateFlow(LocalDatesKt.today(dateCompanion));
        selectedDate = FlowKt.asStateFlow(selectedDateState);
        dialogOpenState = StateFlowKt.MutableStateFlow(initialFlag);
        dialogOpen = FlowKt.asStateFlow(dialogOpenState);
        this.errorState = StateFlowKt.MutableStateFlow(initialFlag);
        isError = FlowKt.asStateFlow(this.errorState);
        confirmDialogState = StateFlowKt.MutableStateFlow(initialFlag);
        confirmDialogOpen = FlowKt.asStateFlow(confirmDialogState);
        showInfoDialog = StateFlowKt.MutableStateFlow(initialFlag);
        editingItemState = StateFlowKt.MutableStateFlow(null);
        editingItem = FlowKt.asStateFlow(editingItemState);
        Flow syncEnabledFlow = calendarDataManager.observeSyncEnabled();
        FlagCombineLambda combineLambda = new FlagCombineLambda(3, 1, null);
        // Confirm is enabled from the sign-in and sync-enabled flows, joined by FlagCombineLambda.
        // combine emits only after both sources have emitted at least once, so the state reads
        // false until then.
        StateFlow confirmEnabled = FlowKt.stateIn(FlowKt.combine(calendarDataManager.getSignedInFlow(), syncEnabledFlow, combineLambda),
                androidx.lifecycle.U.k(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), initialFlag);
        NoteDao settingsRepository = calendarDataManager.getNoteDao();
        Flow data = settingsRepository.getPrimaryStore().getData();
        ErrorHandlerLambda errorHandler = new ErrorHandlerLambda(3, 18, null);
        // The primary preferences store's data passes through errorHandler first, and each
        // Preferences snapshot is then read by a new LastBirthdaySyncReader. mapLatest drops a
        // read that a newer snapshot overtakes, and 0L is the value before the first read.
        this.lastBirthdaySyncState = FlowKt.stateIn(FlowKt.mapLatest(errorHandler.catching(data),
                (preferences, continuation) -> new LastBirthdaySyncReader(settingsRepository).read((Preferences) preferences, (Continuation) continuation)), androidx.lifecycle.U.k(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), 0L);
        // The inputs reach CombineStateLambda variant 0 in this order, so text "Ann", loading
        // false and enabled true yield ConfirmButtonState("Ann", false, true). All three are
        // StateFlows, so a state is produced at once.
        confirmButtonState = FlowKt.stateIn(FlowKt.combine(inputText, isLoading, confirmEnabled, new CombineStateLambda(4, 0, null)),
                androidx.lifecycle.U.k(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), ConfirmButtonState.INITIAL);
        // flatMapLatest switches to a fresh inner flow from ViewModelTransformLambda on every
        // change of the input text and cancels the previous one, so results for outdated text
        // never reach uiState.
        uiState = FlowKt.stateIn(FlowKt.flatMapLatest(inputText, new ViewModelTransformLambda(null, dataManager, this, 6)),
                androidx.lifecycle.U.k(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), BirthdayListUiState.INITIAL);
        title = "";
        // Fixed at construction; it does not advance past midnight unless assigned again.
        todayDate = LocalDatesKt.today(dateCompanion);
    }

    /**
     * Every branch shows the error with a retry action through the host, except a host-resolution
     * AuthorisationException, which shows a network error instead. When navigator is null nothing
     * is shown, though a branch's coroutines and events still happen.
     */
    public static final void handleError(AdsStateCollector ads, Exception exception, Function0 onRetry) {
        // Dereferences ads first, so a null view model throws before any branch runs.
        ads.getClass();
        // An authentication failure launches a data refresh before reporting the error.
        if ((Object) exception instanceof AuthenticationThrowable) {
            CoroutineLauncher.launch(androidx.lifecycle.U.k(ads), null, null, new RefreshDataSuspend(ads, null), 3);
            HostActivity hostActivity = (HostActivity) ads.navigator;
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
            }
        } else if ((Object) exception instanceof YunoCalendarThrowable) {
            YunoCalendarThrowable throwable = (YunoCalendarThrowable) (Object) exception;
            // Error codes 7 and 12 take the outer else branch. Any other code is checked again as
            // a client request exception, whose own code field decides the same split.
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
                        // For client codes 7 and 12, a handling coroutine gets the client
                        // exception, the drawer header and login state are asked to update over
                        // EventBus, and the error is still shown.
                        CoroutineLauncher.launch(androidx.lifecycle.U.k(ads), null, null, new HandleClientRequestErrorSuspend(ads, clientException, null), 3);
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
                // Same steps as the client case, but the coroutine receives the original
                // exception.
                CoroutineLauncher.launch(androidx.lifecycle.U.k(ads), null, null, new HandleCalendarErrorSuspend(ads, exception, null), 3);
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
                // A null message throws here, so this branch requires a message.
                Intrinsics.checkNotNull(message);
                // A message containing "Unable to resolve host" counts as having no network, shown
                // through an exception built from the data manager's context.
                if (message.contains("Unable to resolve host")) {
                    HostActivity hostActivity = (HostActivity) ads.navigator;
                    if (hostActivity != null) {
                        NetworkConnectionException networkException = new NetworkConnectionException(
                                ((CalendarDataManager) (AccountApi) ads.dataManager).context);
                        ((YunoCalendarIapBaseComposeActivity) hostActivity).showNetworkError(networkException);
                    }
                    // Returns so the generic retry display below is not shown as well.
                    return;
                }
            }
            HostActivity hostActivity = (HostActivity) ads.navigator;
            if (hostActivity != null) {
                ((YunoCalendarIapBaseComposeActivity) hostActivity).showErrorWithRetry(exception, onRetry);
            }
        }
    }

    /** Reads the birthday list again (after a save or a delete). */
    public final void reload() {
        // Each call yields a value unequal to the current one, and a StateFlow drops only equal
        // values, so collectors see a change: 0 becomes 1, then 2.
        reloads.setValue((Integer) reloads.getValue() + 1);
    }

    @Override
    public final void refresh() {
        // The base refresh runs first, then the host gets the screen name; the cast requires the
        // host to be a Main2Activity.
        super.refresh();
        HostActivity hostActivity = (HostActivity) this.navigator;
        if (hostActivity != null) {
            ((Main2Activity) hostActivity).setScreenName("Birthday Screen");
        }
    }
}
