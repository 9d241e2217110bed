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
import app.calendar.notes.ErrorStateResetter;
import app.calendar.notes.NotesDetailStatus;
import app.calendar.notes.NotesEventNone;
import app.calendar.notes.NotesListTask;
import app.calendar.notes.NotesSectionHidden;
import app.calendar.notes.NotesViewModel;
import app.feedback.FeedbackSender;
import app.legal.LegalLinks;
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

import kotlinx.coroutines.flow.StateFlow;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * Runs one of twenty numbered actions, or the default, against the bound receiver. actionIndex
 * picks the branch and, with it, the type the receiver is cast to.
 */
public final class SettingsAction extends k implements Function0 {
    /**
     * Values 0 to 10 expect a SettingsViewModel, 11 to 16 a NotesViewModel, 17 and 18 a
     * PromptViewModel, and 19 a q0.e_2. Any other value expects a focus owner, and a mismatched
     * receiver fails with ClassCastException inside invoke.
     */
    public final int actionIndex;

    /**
     * The superclass takes these arguments in a different order: flags moves to second place and
     * receiver to fourth. Keep that mapping when adding parameters.
     */
    public SettingsAction(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int actionIndex) {
        super(arity, flags, owner, receiver, name, signature);
        this.actionIndex = actionIndex;
    }

    /**
     * Always returns the shared unit value, including when an action does nothing because no host
     * is attached.
     */
    @Override
    public final Object invoke() {
        q0.r_2 inactive = q0.r_2.Inactive;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The superclass holds the receiver as b, so each case casts it again to its own type.
        Object receiver = b;
        switch (actionIndex) {
            case 0:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    // navigator is null while no activity is attached. Every UI case then skips
                    // its work instead of failing.
                    HostActivity host = (HostActivity) viewModel.navigator;
                    if (host != null) {
                        // Not run here; it is handed to DialogResultCallback together with the
                        // activity.
                        SettingsDialogAction onConfirm = new SettingsDialogAction(viewModel, 3);
                        Main2Activity activity = (Main2Activity) host;
                        ResourceString title = new ResourceString(2131951653);
                        ResourceString message = new ResourceString(2131951651);
                        ResourceString positive = new ResourceString(android.R.string.ok);
                        ResourceString negative = new ResourceString(android.R.string.cancel);
                        DialogResultCallback callback = new DialogResultCallback(activity, onConfirm, 1);
                        int dialogStyle = BaseComposeActivity.DEFAULT_DIALOG_STYLE;
                        // Only title, message, the two buttons and the callback are set; the null
                        // slots and the trailing false are passed unchanged.
                        activity.showDialog(title, null, message, positive, negative, callback, null, false);
                    }
                    return unit;
                }
            case 1:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        // Called before the page opens, with the same "Settings" category used by
                        // the other entries of this screen.
                        com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Terms Of Use");
                        LegalLinks.openTermsOfUse(activity);
                    }
                    return unit;
                }
            case 2:
                {
                    HostActivity host = (HostActivity) ((SettingsViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        com.google.common.util.concurrent.o_2.M(activity, "Settings", "Pressed Privacy Policy");
                        LegalLinks.openPrivacyPolicy(activity);
                    }
                    return unit;
                }
            case 3:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    // The task gets the view model and a null second argument, and this branch
                    // returns right after handing it over.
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
                        // Every text is read from the activity at the moment of the press. The
                        // empty string and resource id 2131952806 are passed unchanged.
                        FeedbackSender.send(activity.getActivityContext(), activity.getString(2131953323),
                                activity.getString(2131953325),
                                R0.t_2.k(activity.getString(2131951706), " User"), activity.getString(2131953324), "",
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
                    // TextUtils.isEmpty treats null and "" alike, so a missing value on either
                    // side shows the fallback message instead of the status dialog.
                    if (!TextUtils.isEmpty(viewModel.syncedValue) && !TextUtils.isEmpty(viewModel.currentValue)) {
                        // changed is the negation of i.a_2.U on the two values and selects which
                        // of two status strings is shown.
                        boolean changed = !i.a_2.U(viewModel.syncedValue, viewModel.currentValue);
                        // syncTime is read as epoch milliseconds and formatted in the device's
                        // default locale and time zone. A value of 0 prints the epoch.
                        String time = DateFormat.getDateTimeInstance().format(new Date(viewModel.syncTime));
                        String status = viewModel.getString(changed ? 2131951803 : 2131951801);
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            String title = viewModel.getString(2131951797);
                            // The lines are joined with a newline plus five spaces before Xh.k.F0
                            // is applied to the whole text.
                            String message = Xh.k.F0(xc.e_2.d("\n     ", status, "\n     ",
                                    viewModel.getString(2131951800), time).append("\n     ").toString());
                            ((BaseComposeActivity) host).showMessageDialog(title, message);
                        }
                    } else {
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            String message = viewModel.getString(2131951986);
                            BaseComposeActivity activity = (BaseComposeActivity) host;
                            if (!activity.isFinishing()) {
                                UiPoster poster = activity.getUiPoster();
                                // The message is shown later through poster.handler rather than
                                // directly. The finishing check above runs only at posting time.
                                ShowMessageRunnable showMessage = new ShowMessageRunnable(false, activity, message, 1);
                                ((Q4.b_2) poster.handler).post(poster.wrap(showMessage));
                            }
                        }
                    }
                    return unit;
                }
            case 9:
                {
                    SettingsViewModel viewModel = (SettingsViewModel) receiver;
                    String message = viewModel.getString(2131951802);
                    // getActiveNetworkInfo returns null when no network is active. That counts as
                    // offline here, the same as a network that is not connected.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) ((AccountApi) (CalendarDataManager) viewModel.dataManager).context
                            .getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        HostActivity host = (HostActivity) viewModel.navigator;
                        if (host != null) {
                            // The confirmation dialog appears only with a connected network.
                            // SettingsDialogAction with index 0 goes in the callback slot.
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
                            // The offline path shows only the error, with an empty title and no
                            // follow-up action.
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
                        // The screen visit is reported before navigating, so it is reported even
                        // when navController is null and nothing opens.
                        com.google.common.util.concurrent.o_2.O(activity, "Calendar Settings Screen", null);
                        androidx.navigation.NavHostController navController = activity.getNavigator().navController;
                        // navigated stays null exactly when navController is null, which triggers
                        // the log line below.
                        kotlin.Unit navigated;
                        if (navController != null) {
                            navController.o(ScreenRoutes.calendarSettings.route, NavOptionsAction.CALENDAR_SETTINGS);
                            navigated = unit;
                        } else {
                            navigated = null;
                        }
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
                    StateFlow detailState;
                    Object current;
                    // Compare-and-set retry: read the value, then try to swap in SYNCING. If
                    // another writer changed it in between, i fails and the loop reads again. The
                    // net effect is an unconditional set.
                    do {
                        detailState = notesViewModel.detailState;
                        current = detailState.getValue();
                    } while (!detailState.i(current, NotesDetailStatus.SYNCING));
                    // ErrorStateResetter is started only after the swap to SYNCING has succeeded.
                    ei.H_2.x(U.k(notesViewModel), null, null, new ErrorStateResetter(notesViewModel, null), 3);
                    return unit;
                }
            case 12:
                {
                    StateFlow sectionState = ((NotesViewModel) receiver).sectionState;
                    Object current;
                    // The same retry loop. It always ends with sectionState holding
                    // NotesSectionHidden.INSTANCE, whatever was there before.
                    do {
                        current = sectionState.getValue();
                    } while (!sectionState.i(current, NotesSectionHidden.INSTANCE));
                    return unit;
                }
            case 13:
                {
                    StateFlow detailState = ((NotesViewModel) receiver).detailState;
                    Object current;
                    // Sets detailState to IDLE unconditionally, retrying whenever a concurrent
                    // update wins the swap.
                    do {
                        current = detailState.getValue();
                    } while (!detailState.i(current, NotesDetailStatus.IDLE));
                    return unit;
                }
            case 14:
                {
                    NotesViewModel notesViewModel = (NotesViewModel) receiver;
                    // getNotesList must return a Collection. With an empty list, no NotesListTask
                    // is started.
                    if (!((Collection) notesViewModel.getNotesList()).isEmpty()) {
                        ei.H_2.x(U.k(notesViewModel), null, null, new NotesListTask(notesViewModel, null), 3);
                    }
                    return unit;
                }
            case 15:
                {
                    StateFlow layoutState = ((NotesViewModel) receiver).layoutState;
                    Object current;
                    do {
                        // Retries until layoutState holds LayoutIdle.INSTANCE, regardless of its
                        // previous value.
                        current = layoutState.getValue();
                    } while (!layoutState.i(current, LayoutIdle.INSTANCE));
                    return unit;
                }
            case 16:
                {
                    StateFlow eventState = ((NotesViewModel) receiver).eventState;
                    Object current;
                    do {
                        // Retries until eventState holds NotesEventNone.INSTANCE, regardless of
                        // its previous value.
                        current = eventState.getValue();
                    } while (!eventState.i(current, NotesEventNone.INSTANCE));
                    return unit;
                }
            case 17:
                {
                    HostActivity host = (HostActivity) ((PromptViewModel) receiver).navigator;
                    if (host != null) {
                        Main2Activity activity = (Main2Activity) host;
                        // The 3 here and the 2 in the next case are the only difference between
                        // actions 17 and 18.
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
            case 19:
                {
                    // Three passes run in a fixed order. Properties nodes add targets to
                    // targetNodes; event nodes read targetNodes and fill changedTargets; the
                    // target pass reads changedTargets. Reordering them would let a later pass see
                    // an empty set.
                    q0.e_2 manager = (q0.e_2) receiver;
                    v.D_2 propertiesNodes = manager.e;
                    Object[] propertiesElements = propertiesNodes.b;
                    long[] propertiesMetadata = propertiesNodes.a;
                    // The final metadata word is never scanned, so groups run from 0 to length -
                    // 2. A length below 2 skips the scan.
                    int propertiesLastGroup = propertiesMetadata.length - 2;
                    v.D_2 targetNodes = manager.c;
                    // Each metadata word holds eight control bytes; a byte below 0x80 marks an occupied slot
                    if (propertiesLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long controlBytes = propertiesMetadata[group];
                            // The expression keeps bit 7 of a byte only when bit 7 is set and bit
                            // 0 is clear. The constant equals 0x8080808080808080L, so a word whose
                            // eight bytes all match is skipped without visiting a slot.
                            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last: at
                                // group == lastGroup the difference is 0, ~0 is -1, and -1 >>> 31
                                // is 1. Example: with three words, lastGroup is 1, group 0 scans 8
                                // slots and group 1 scans 7.
                                int slotCount = 8 - (~(group - propertiesLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((controlBytes & 0xffL) < 128L) {
                                        // Element index is group * 8 + slot; for example, group 2,
                                        // slot 5 reads element 21.
                                        l0.q_2 propertiesNode = (l0.q_2) (q0.m_2) propertiesElements[(group << 3) + slot];
                                        l0.q_2 node = propertiesNode.a;
                                        // Unattached nodes are skipped entirely in this pass and
                                        // add no targets.
                                        if (node.m) {
                                            b0.d_2 pending = null;
                                            // Walks from the node. A q0.s_2 is queued in
                                            // targetNodes; a K0.n_2 whose c has 0x400 is opened to
                                            // its delegate chain.
                                            while (node != null) {
                                                if (node instanceof q0.s_2) {
                                                    targetNodes.a((q0.s_2) node);
                                                } else if ((node.c & 0x400) != 0 && node instanceof K0.n_2) {
                                                    l0.q_2 delegate = ((K0.n_2) node).o;
                                                    // A single matching delegate is followed in place
                                                    // with no allocation. From the second match on, the
                                                    // current node and each further match go onto
                                                    // pending.
                                                    int found = 0;
                                                    for (; delegate != null; delegate = delegate.f) {
                                                        if ((delegate.c & 0x400) != 0) {
                                                            if (++found == 1) {
                                                                node = delegate;
                                                            } else {
                                                                if (pending == null) {
                                                                    // pending is created only on the second match, with
                                                                    // room for 16, so the single-delegate case allocates
                                                                    // nothing.
                                                                    pending = new b0.d_2(new l0.q_2[16]);
                                                                }
                                                                if (node != null) {
                                                                    pending.c(node);
                                                                    node = null;
                                                                }
                                                                pending.c(delegate);
                                                            }
                                                        }
                                                    }
                                                    if (found == 1) {
                                                        continue;
                                                    }
                                                }
                                                // Reached when the node is neither a target nor a
                                                // delegate with one match. The walk ends once this
                                                // yields null.
                                                node = K0.f_2.f(pending);
                                            }
                                            l0.q_2 root = propertiesNode.a;
                                            // Children are visited only from an attached root.
                                            if (!root.m) {
                                                throw new IllegalStateException("visitChildren called on an unattached node"
                                                        .toString());
                                            }
                                            // An explicit stack instead of recursion, so tree
                                            // depth does not grow the call stack.
                                            b0.d_2 branches = new b0.d_2(new l0.q_2[16]);
                                            l0.q_2 firstChild = root.f;
                                            // Without a direct child, K0.f_2.b seeds the stack
                                            // from the root.
                                            if (firstChild == null) {
                                                K0.f_2.b(branches, root);
                                            } else {
                                                branches.c(firstChild);
                                            }
                                            while (branches.m()) {
                                                l0.q_2 branch = (l0.q_2) branches.o(branches.c - 1);
                                                // A branch whose d lacks 0x400 is not scanned
                                                // itself; K0.f_2.b expands it onto the stack
                                                // instead.
                                                if ((branch.d & 0x400) == 0) {
                                                    K0.f_2.b(branches, branch);
                                                    continue;
                                                }
                                                // Among the siblings, only the first node whose c
                                                // has 0x400 is processed; the break after it ends
                                                // the sibling scan.
                                                for (; branch != null; branch = branch.f) {
                                                    if ((branch.c & 0x400) != 0) {
                                                        b0.d_2 nestedPending = null;
                                                        while (branch != null) {
                                                            if (branch instanceof q0.s_2) {
                                                                targetNodes.a((q0.s_2) branch);
                                                            } else if ((branch.c & 0x400) != 0 && branch instanceof K0.n_2) {
                                                                l0.q_2 delegate = ((K0.n_2) branch).o;
                                                                int found = 0;
                                                                for (; delegate != null; delegate = delegate.f) {
                                                                    if ((delegate.c & 0x400) != 0) {
                                                                        if (++found == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (nestedPending == null) {
                                                                                nestedPending = new b0.d_2(new l0.q_2[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                nestedPending.c(branch);
                                                                                branch = null;
                                                                            }
                                                                            nestedPending.c(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (found == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = K0.f_2.f(nestedPending);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The sign fill of this shift is harmless, because only the
                                    // low byte is ever compared.
                                    controlBytes >>= 8;
                                }
                                // Only the last group has fewer than 8 slots, so this exits after
                                // it. When the last group is skipped as empty, the equality check
                                // below ends the loop instead.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == propertiesLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // After this call and manager.b, g() must hold for the set, or the
                    // "Unprocessed FocusProperties nodes" check throws.
                    propertiesNodes.b();
                    v.D_2 eventNodes = manager.d;
                    Object[] eventElements = eventNodes.b;
                    long[] eventMetadata = eventNodes.a;
                    int eventLastGroup = eventMetadata.length - 2;
                    v.D_2 changedTargets = manager.f;
                    if (eventLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long controlBytes = eventMetadata[group];
                            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((controlBytes & 0xffL) < 128L) {
                                        q0.c_2 eventNode = (q0.c_2) eventElements[(group << 3) + slot];
                                        l0.q_2 eventModifier = (l0.q_2) eventNode;
                                        l0.q_2 node = eventModifier.a;
                                        // An event node whose node is unattached is set to
                                        // inactive at once and collects no targets.
                                        if (!node.m) {
                                            eventNode.w(inactive);
                                        } else {
                                            // notQueued stays 1 only if none of this node's
                                            // targets was found in targetNodes. multipleTargets
                                            // becomes 1 as soon as a second target is met.
                                            int notQueued = 1;
                                            int multipleTargets = 0;
                                            q0.s_2 lastTarget = null;
                                            b0.d_2 pending = null;
                                            while (node != null) {
                                                if (node instanceof q0.s_2) {
                                                    q0.s_2 target = (q0.s_2) node;
                                                    if (lastTarget != null) {
                                                        multipleTargets = 1;
                                                    }
                                                    // A target reported by targetNodes.c defers the
                                                    // event. The target is recorded in changedTargets so
                                                    // the target pass handles it.
                                                    if (targetNodes.c(target)) {
                                                        changedTargets.a(target);
                                                        notQueued = 0;
                                                    }
                                                    lastTarget = target;
                                                } else if ((node.c & 0x400) != 0 && node instanceof K0.n_2) {
                                                    l0.q_2 delegate = ((K0.n_2) node).o;
                                                    int found = 0;
                                                    for (; delegate != null; delegate = delegate.f) {
                                                        if ((delegate.c & 0x400) != 0) {
                                                            if (++found == 1) {
                                                                node = delegate;
                                                            } else {
                                                                if (pending == null) {
                                                                    pending = new b0.d_2(new l0.q_2[16]);
                                                                }
                                                                if (node != null) {
                                                                    pending.c(node);
                                                                    node = null;
                                                                }
                                                                pending.c(delegate);
                                                            }
                                                        }
                                                    }
                                                    if (found == 1) {
                                                        continue;
                                                    }
                                                }
                                                node = K0.f_2.f(pending);
                                            }
                                            l0.q_2 root = eventModifier.a;
                                            if (!root.m) {
                                                throw new IllegalStateException("visitChildren called on an unattached node"
                                                        .toString());
                                            }
                                            b0.d_2 branches = new b0.d_2(new l0.q_2[16]);
                                            l0.q_2 firstChild = root.f;
                                            if (firstChild == null) {
                                                K0.f_2.b(branches, root);
                                            } else {
                                                branches.c(firstChild);
                                            }
                                            while (branches.m()) {
                                                l0.q_2 branch = (l0.q_2) branches.o(branches.c - 1);
                                                if ((branch.d & 0x400) == 0) {
                                                    K0.f_2.b(branches, branch);
                                                } else {
                                                    for (; branch != null; branch = branch.f) {
                                                        if ((branch.c & 0x400) != 0) {
                                                            b0.d_2 nestedPending = null;
                                                            while (branch != null) {
                                                                if (branch instanceof q0.s_2) {
                                                                    q0.s_2 target = (q0.s_2) branch;
                                                                    if (lastTarget != null) {
                                                                        multipleTargets = 1;
                                                                    }
                                                                    if (targetNodes.c(target)) {
                                                                        changedTargets.a(target);
                                                                        notQueued = 0;
                                                                    }
                                                                    lastTarget = target;
                                                                } else if ((branch.c & 0x400) != 0 && branch instanceof K0.n_2) {
                                                                    l0.q_2 delegate = ((K0.n_2) branch).o;
                                                                    int found = 0;
                                                                    for (; delegate != null; delegate = delegate.f) {
                                                                        if ((delegate.c & 0x400) != 0) {
                                                                            if (++found == 1) {
                                                                                branch = delegate;
                                                                            } else {
                                                                                if (nestedPending == null) {
                                                                                    nestedPending = new b0.d_2(new l0.q_2[16]);
                                                                                }
                                                                                if (branch != null) {
                                                                                    nestedPending.c(branch);
                                                                                    branch = null;
                                                                                }
                                                                                nestedPending.c(delegate);
                                                                            }
                                                                        }
                                                                    }
                                                                    if (found == 1) {
                                                                        continue;
                                                                    }
                                                                }
                                                                branch = K0.f_2.f(nestedPending);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            // Not deferred, so the state is delivered now:
                                            // q0.d_2.p for several targets, the single target's
                                            // A0(), or inactive when none was found.
                                            if (notQueued != 0) {
                                                eventNode.w(multipleTargets != 0 ? q0.d_2.p(eventNode)
                                                        : lastTarget != null ? lastTarget.A0() : inactive);
                                            }
                                        }
                                    }
                                    controlBytes >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == eventLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    eventNodes.b();
                    Object[] targetElements = targetNodes.b;
                    long[] targetMetadata = targetNodes.a;
                    int targetLastGroup = targetMetadata.length - 2;
                    if (targetLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long controlBytes = targetMetadata[group];
                            if ((~controlBytes << 7 & controlBytes & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((controlBytes & 0xffL) < 128L) {
                                        q0.s_2 target = (q0.s_2) targetElements[(group << 3) + slot];
                                        // Unattached targets get neither D0 nor A.
                                        if (target.m) {
                                            // A0 is read before and after D0. A is called when D0
                                            // changed the state, or when an event node deferred to
                                            // this target.
                                            q0.r_2 previousState = target.A0();
                                            target.D0();
                                            if (previousState != target.A0() || changedTargets.c(target)) {
                                                q0.d_2.A(target);
                                            }
                                        }
                                    }
                                    controlBytes >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == targetLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // The sets are reset before manager.b runs, and the g() checks below come
                    // after it.
                    targetNodes.b();
                    changedTargets.b();
                    manager.b.invoke();
                    // Each of the three sets must satisfy g() once manager.b has run. A failing
                    // set is reported by name through i.a_2.h0.
                    if (!propertiesNodes.g()) {
                        i.a_2.h0("Unprocessed FocusProperties nodes");
                        throw null;
                    }
                    if (!eventNodes.g()) {
                        i.a_2.h0("Unprocessed FocusEvent nodes");
                        throw null;
                    }
                    if (!targetNodes.g()) {
                        i.a_2.h0("Unprocessed FocusTarget nodes");
                        throw null;
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) receiver;
                    // c runs only when f is inactive; any other state leaves it untouched.
                    if (focusOwner.f.A0() == inactive) {
                        focusOwner.c.invoke();
                    }
                    return unit;
                }
        }
    }
}
