/*
 * Runs one of nineteen parameterless actions against a view model, chosen by a fixed actionIndex,
 * and returns Unit. Indices 0 to 10 act on SettingsViewModel: most read its navigator, do nothing
 * when it is null, and otherwise cast it to Main2Activity or BaseComposeActivity to show a dialog,
 * open a page, send mail or navigate. Indices 11 to 16 act on NotesViewModel, either forcing one
 * of its MutableStateFlow fields to a fixed value with a compare-and-set loop or handing a new
 * task to ei.H_2.x. Indices 17 and 18 pass a HostActivityTask for the PromptViewModel's activity
 * to p_2.Q.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import Fg.k;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.lifecycle.U;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.calendar.coroutines.DialogResultCallback;
import app.calendar.coroutines.HostActivity;
import app.calendar.coroutines.HostActivityTask;
import app.calendar.layout.LayoutIdle;
import app.calendar.notes.NotesSyncRetryTask;
import app.calendar.notes.NotesDetailStatus;
import app.calendar.notes.NotesEventNone;
import app.calendar.notes.NotesListTask;
import app.calendar.notes.NotesSectionHidden;
import app.calendar.notes.NotesViewModel;
import app.feedback.FeedbackSender;
import links.LinkOpener;
import app.logging.AdsLogger;
import app.messages.ShowMessageRunnable;
import app.navigation.NavOptionsAction;
import app.prompts.PromptViewModel;
import app.routes.ScreenRoutes;
import app.ui.UiPoster;
import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * Implements Function0, so each instance runs its single fixed action through the no-argument
 * invoke.
 */
public final class SettingsAction extends k implements Function0 {
    /**
     * Values 0 to 10 expect a SettingsViewModel, 11 to 16 a NotesViewModel, 17 and 18 a
     * PromptViewModel (19 and the focus owner's default are in SettingsFocusAction), and a mismatched
     * receiver fails with ClassCastException inside invoke.
     */
    public final int actionIndex;

    /**
     * The superclass receives the same metadata in a different order (arity, flags, owner,
     * receiver, name, signature); only actionIndex is stored here.
     */
    public SettingsAction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int actionIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.actionIndex = actionIndex;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The target object is read from inherited field b, and each case casts it to the view
        // model type its index expects.
        Object receiver = b;
        switch (actionIndex) {
            case 0:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    HostActivity host = viewModel.navigator;
                    if (host != null) {
                        // Mode 3 of SettingsDialogAction is not passed to showDialog directly; it
                        // is wrapped in a DialogResultCallback bound to this activity.
                        SettingsDialogAction onConfirm = new SettingsDialogAction(viewModel, 3);
                        Main2Activity activity = (Main2Activity) host;
                        ResourceString title = new ResourceString(2131951653);
                        ResourceString message = new ResourceString(2131951651);
                        // Positive and negative labels use the Android system strings rather than
                        // app resources.
                        ResourceString positive = new ResourceString(android.R.string.ok);
                        ResourceString negative = new ResourceString(android.R.string.cancel);
                        DialogResultCallback callback = new DialogResultCallback(activity, onConfirm, 1);
                        int dialogStyle = BaseComposeActivity.DEFAULT_DIALOG_STYLE;
                        activity.showDialog(title, null, message, positive, negative, callback, null, false);
                    }
                    return unit;
                }
            case 1:
                {
                    HostActivity host = ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        // o_2.M receives the activity and two fixed labels before LinkOpener is
                        // called.
                        com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Terms Of Use");
                        LinkOpener.openTermsOfUse(activity);
                    }
                    return unit;
                }
            case 2:
                {
                    HostActivity host = ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        // Same order as index 1: the o_2.M call with fixed labels comes before the
                        // page is opened.
                        com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Privacy Policy");
                        LinkOpener.openPrivacyPolicy(activity);
                    }
                    return unit;
                }
            case 3:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    // Unlike most settings actions this does not touch the navigator; it hands
                    // U.k(viewModel) and a new SettingsLaunchTask to ei.H_2.x, so it runs even
                    // with no host attached.
                    ei.H_2.x(U.k(viewModel), null, null, new SettingsLaunchTask(viewModel, null), 3);
                    return unit;
                }
            case 4:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        ((Main2Activity) host).sendContactUsEmail(2131951889);
                    }
                    return unit;
                }
            case 5:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Feedback");
                        // Arguments are the activity context, three resource strings, a fourth
                        // resource string with " User" appended, an empty string, a resource id
                        // and the activity's feedbackHandler.
                        FeedbackSender.send(activity.getActivityContext(), activity.getString(2131953323),
                                activity.getString(2131953325),
                                activity.getString(2131951706) + " User", activity.getString(2131953324), "",
                                2131952806, activity.feedbackHandler);
                    }
                    return unit;
                }
            case 6:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        ((Main2Activity) host).navigateToAccount();
                    }
                    return unit;
                }
            case 7:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        ((Main2Activity) host).navigateToReferral();
                    }
                    return unit;
                }
            case 8:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    // TextUtils.isEmpty treats null and "" alike, so if either value is missing
                    // the else branch shows a short message instead of the status dialog.
                    if (!TextUtils.isEmpty(viewModel.syncedValue) && !TextUtils.isEmpty(viewModel.currentValue)) {
                        // For example syncedValue "a" and currentValue "b" give changed true and
                        // select the first status string; equal values select the second.
                        boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(viewModel.syncedValue, viewModel.currentValue);
                        // syncTime is used as epoch milliseconds and formatted with the default
                        // locale's date-time style.
                        String time = DateFormat.getDateTimeInstance().format(new Date(viewModel.syncTime));
                        String status = viewModel.getString(changed ? 2131951803 : 2131951801);
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            String title = viewModel.getString(2131951797);
                            // trimIndent drops the blank first and last lines and the five-space
                            // indent, so "\n     S\n     Lt\n     " becomes "S\nLt": status on one
                            // line, label and time on the next.
                            String message = kotlin.text.StringsKt.trimIndent(new StringBuilder("\n     ").append(status).append("\n     ").append(
                                    viewModel.getString(2131951800)).append(time).append("\n     ").toString());
                            ((BaseComposeActivity) host).showMessageDialog(title, message);
                        }
                    } else {
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            String message = viewModel.getString(2131951986);
                            BaseComposeActivity activity = (BaseComposeActivity) host;
                            // Nothing is posted for a finishing activity; otherwise the message
                            // runnable goes through the UiPoster's wrap and onto its handler.
                            if (!activity.isFinishing()) {
                                UiPoster poster = activity.getUiPoster();
                                ShowMessageRunnable showMessage = new ShowMessageRunnable(false, activity, message, 1);
                                poster.handler.post(poster.wrap(showMessage));
                            }
                        }
                    }
                    return unit;
                }
            case 9:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    String message = viewModel.getString(2131951802);
                    // Connectivity is checked through the data manager's context, cast first to
                    // CalendarDataManager and then to AccountApi; getActiveNetworkInfo returns
                    // null when no network is active.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((AccountApi) (CalendarDataManager) viewModel.dataManager).context
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    // Only a connected network opens the confirm dialog; here SettingsDialogAction
                    // mode 0 is passed straight to showDialog, unlike index 0 which wraps it in a
                    // DialogResultCallback.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            ResourceString title = new ResourceString(2131951797);
                            DynamicString text = new DynamicString(message);
                            ResourceString positive = new ResourceString(2131951798);
                            ResourceString negative = new ResourceString(android.R.string.cancel);
                            SettingsDialogAction onConfirm = new SettingsDialogAction(viewModel, 0);
                            ((BaseComposeActivity) host).showDialog(title, null, text, positive, negative, onConfirm,
                                    null, false);
                        }
                    } else {
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            // The offline error appears in a message dialog with an empty title.
                            String error = viewModel.getString(2131952898);
                            ((BaseComposeActivity) host).showMessageDialog("", error);
                        }
                    }
                    return unit;
                }
            case 10:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        int dialogStyle = BaseComposeActivity.DEFAULT_DIALOG_STYLE;
                        // o_2.O is called with the screen name before navigation is attempted.
                        com.google.common.util.concurrent.o_2.O(activity, "Calendar Settings Screen", null);
                        // The host can exist while its navController is still null, so navigation
                        // is guarded separately from the navigator check.
                        androidx.navigation.NavHostController navController = activity.getNavigator().navController;
                        kotlin.Unit navigated;
                        if (navController != null) {
                            navController.navigate(ScreenRoutes.calendarSettings.route, NavOptionsAction.CALENDAR_SETTINGS);
                            navigated = unit;
                        } else {
                            navigated = null;
                        }
                        // navigated stays null only when navController was null, which is the one
                        // case that writes the failure log.
                        if (navigated == null) {
                            AdsLogger.log("Fail to navigate to Calendar Settings Screen because navController is NULL");
                        }
                    }
                    return unit;
                }
            case 11:
                {
                    NotesViewModel notesViewModel = (NotesViewModel) receiver;
                    AdsLogger.log("onRetrySyncNotesClick");
                    MutableStateFlow detailState;
                    Object current;
                    // Compare-and-set retry: the loop re-reads the value and retries until its
                    // swap to SYNCING succeeds, so a concurrent write between read and set cannot
                    // make the update fail silently; the old value is discarded.
                    do {
                        detailState = notesViewModel.detailState;
                        current = detailState.getValue();
                    } while (!detailState.compareAndSet(current, NotesDetailStatus.SYNCING));
                    // The retry task is handed to ei.H_2.x only after the detail state already
                    // shows SYNCING.
                    ei.H_2.x(U.k(notesViewModel), null, null, new NotesSyncRetryTask(notesViewModel, null), 3);
                    return unit;
                }
            case 12:
                {
                    MutableStateFlow sectionState = ((NotesViewModel) receiver).sectionState;
                    Object current;
                    // Same retry loop, leaving sectionState at NotesSectionHidden.INSTANCE
                    // whatever it held before.
                    do {
                        current = sectionState.getValue();
                    } while (!sectionState.compareAndSet(current, NotesSectionHidden.INSTANCE));
                    return unit;
                }
            case 13:
                {
                    MutableStateFlow detailState = ((NotesViewModel) receiver).detailState;
                    Object current;
                    // Same retry loop, resetting detailState to IDLE.
                    do {
                        current = detailState.getValue();
                    } while (!detailState.compareAndSet(current, NotesDetailStatus.IDLE));
                    return unit;
                }
            case 14:
                {
                    NotesViewModel notesViewModel = (NotesViewModel) receiver;
                    // An empty notes list means no task is created; getNotesList's result is cast
                    // to Collection, so a value of another type would throw here.
                    if (!((Collection) notesViewModel.getNotesList()).isEmpty()) {
                        ei.H_2.x(U.k(notesViewModel), null, null, new NotesListTask(notesViewModel, null), 3);
                    }
                    return unit;
                }
            case 15:
                {
                    MutableStateFlow layoutState = ((NotesViewModel) receiver).layoutState;
                    Object current;
                    // Same retry loop, resetting layoutState to LayoutIdle.INSTANCE.
                    do {
                        current = layoutState.getValue();
                    } while (!layoutState.compareAndSet(current, LayoutIdle.INSTANCE));
                    return unit;
                }
            case 16:
                {
                    MutableStateFlow eventState = ((NotesViewModel) receiver).eventState;
                    Object current;
                    // Same retry loop, clearing eventState to NotesEventNone.INSTANCE.
                    do {
                        current = eventState.getValue();
                    } while (!eventState.compareAndSet(current, NotesEventNone.INSTANCE));
                    return unit;
                }
            case 17:
                {
                    HostActivity host = (HostActivity) ((PromptViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        // Index 17 passes HostActivityTask mode 3 to p_2.Q; index 18 below differs
                        // only in passing mode 2.
                        com.google.common.util.concurrent.p_2.Q(activity, new HostActivityTask(activity, 3));
                    }
                    return unit;
                }
            case 18:
                {
                    HostActivity host = (HostActivity) ((PromptViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        com.google.common.util.concurrent.p_2.Q(activity, new HostActivityTask(activity, 2));
                    }
                    return unit;
                }
            // Any index outside 0 to 18 does nothing and just returns Unit.
            default:
                return unit;
        }
    }
}

