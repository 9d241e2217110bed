/*
 * Runs one of several no-argument actions on a bound receiver, chosen by caseId. The actions are
 * opening region or month selection dialogs for the holidays view model, dismissing a dialog,
 * zooming out, showing main-activity dialogs or the search screen, changing the note sheet state,
 * reloading, or resetting data. Each case casts the receiver kept by FunctionReference to the type
 * it expects, so caseId and receiver must be created as a matching pair. Actions that need an
 * activity fetch the host first and do nothing when it is null. Every path returns Unit.
 */
package app.ads.collect;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.U;

import app.ads.ShouldShowAds;
import app.calendar.AccountApi;
import app.calendar.coroutines.HostActivity;
import app.calendar.coroutines.MainActivityActions;
import app.calendar.coroutines.MainViewModel;
import dialog.Dismissible;
import app.date.CalendarDate;
import app.scaffold.AdsConsentViewModel;
import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import calendar.viewmodel.tasks.AdsInvalidatorStub;
import calendar.viewmodel.tasks.CalendarState;
import calendar.viewmodel.tasks.CalendarVisibility;
import calendar.viewmodel.tasks.ResetDataTask;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import com.velrobex.yunocalendar.model.Region;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

public final class DispatchLambda extends FunctionReference implements Function0 {
    /**
     * Values handled explicitly are 1, 2, 3, 5, 18, 19, 20, 23, 24 and 26; any other value runs
     * the reset action in default, which expects an AdsInvalidatorStub receiver.
     */
    public final int caseId;

    /**
     * caseId is not passed on to FunctionReference; it only selects the branch.
     */
    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int caseId) {
        super(arity, receiver, owner, name, signature, flags);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        ShouldShowAds personalisedAds = ShouldShowAds.YES;
        boolean available = true;
        Object result = null;
        // Every branch returns this Unit, as Function0 needs a result even for a void action.
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 1: {
                HolidayViewModel viewModel = (HolidayViewModel) this.receiver;
                String languageCode = viewModel.dataManager.getLanguageCode();
                HostActivity host = viewModel.getHost();
                if (host != null) {
                    Object[] emptyArgs = new Object[0];
                    ResourceString title = new ResourceString(2131953276, emptyArgs);
                    Iterable regionList = (Iterable) viewModel.regionHolidays.getValue();
                    // collectionSizeOrDefault presizes the list with the collection's size, or
                    // with 10 when the value is only an Iterable.
                    ArrayList regionNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(regionList, 10));
                    for (Object item : regionList) {
                        // Each region name is resolved with the data manager's context and must be
                        // non-null, or checkNotNullExpressionValue throws. The name is wrapped as
                        // a DynamicString, while the title uses a ResourceString id.
                        String regionName = ((Region) item).getName(viewModel.dataManager.context);
                        Intrinsics.checkNotNullExpressionValue(regionName, "getRegionNameForLanguageCode(...)");
                        regionNames.add(new DynamicString(regionName));
                    }
                    // The second argument tells HolidaySelectionCallback which selection it
                    // handles: 2 here for regions, 1 in case 2 for months.
                    HolidaySelectionCallback callback = new HolidaySelectionCallback(viewModel, 2);
                    ((BaseComposeActivity) host).showSelectionDialog(title, regionNames, callback);
                }
                return unit;
            }
            case 2: {
                HolidayViewModel viewModel = (HolidayViewModel) this.receiver;
                HostActivity host = viewModel.getHost();
                if (host != null) {
                    Object[] emptyArgs = new Object[0];
                    ResourceString title = new ResourceString(2131953275, emptyArgs);
                    // The view model's monthNames list goes to the dialog as it is, without the
                    // mapping step used for regions.
                    ArrayList monthTitles = viewModel.monthNames;
                    HolidaySelectionCallback callback = new HolidaySelectionCallback(viewModel, 1);
                    ((BaseComposeActivity) host).showSelectionDialog(title, monthTitles, callback);
                }
                return unit;
            }
            // Cases 3, 5 and 26 forward straight to a single method on the receiver, with no host
            // check.
            case 3:
                ((Dismissible) this.receiver).dismiss();
                return unit;
            case 5:
                ((AdsConsentViewModel) this.receiver).zoomOut();
                return unit;
            case 18: {
                // Cases 18 to 20 cast the host to Main2Activity, so they rely on the main view
                // model being hosted by that activity.
                HostActivity host = ((MainViewModel) this.receiver).getHost();
                if (host != null) {
                    ((Main2Activity) host).showUnusedAppRestrictionDialog();
                }
                return unit;
            }
            case 19: {
                HostActivity host = ((MainViewModel) this.receiver).getHost();
                if (host != null) {
                    Main2Activity mainActivity = (Main2Activity) host;
                    Object[] titleArgs = new Object[0];
                    ResourceString title = new ResourceString(2131951942, titleArgs);
                    Object[] messageArgs = new Object[0];
                    ResourceString message = new ResourceString(2131951950, messageArgs);
                    Object[] positiveArgs = new Object[0];
                    ResourceString positiveText = new ResourceString(android.R.string.ok, positiveArgs);
                    Object[] negativeArgs = new Object[0];
                    ResourceString negativeText = new ResourceString(android.R.string.cancel, negativeArgs);
                    // MainActivityActions built with 4 becomes the dialog's action handler; OK and
                    // Cancel come from the platform string ids.
                    MainActivityActions actions = new MainActivityActions(mainActivity, 4);
                    int dialogStyle = BaseComposeActivity.DEFAULT_DIALOG_STYLE;
                    mainActivity.showAlertDialog(title, null, message, positiveText, negativeText, actions, null, false);
                }
                return unit;
            }
            case 20: {
                HostActivity host = ((MainViewModel) this.receiver).getHost();
                if (host != null) {
                    Activity mainActivity = (Main2Activity) host;
                    Intent intent = new Intent(mainActivity, DiscoverySearchActivity.class);
                    intent.addFlags(65536);
                    mainActivity.overridePendingTransition(0, 0);
                    mainActivity.startActivity(intent);
                }
                return unit;
            }
            case 23: {
                AdsInvalidatorStub adsStub = (AdsInvalidatorStub) this.receiver;
                MutableStateFlow userDialogState = adsStub.get_subNoteSheetState();
                Object current;
                // Compare-and-set loop: if another writer changes the flow between getValue and
                // compareAndSet, the loop retries. Because the new CalendarState is built inside
                // the condition, each attempt rebuilds it from fresh values.
                do {
                    current = userDialogState.getValue();
                } while (!userDialogState.compareAndSet(current, new CalendarState(
                        CalendarVisibility.SHOWN,
                        new CalendarDate(
                                ((Number) adsStub.getSelectedYear().getValue()).intValue(),
                                adsStub.getSubNoteSheetState().getValue().getDate().getMonth(),
                                adsStub.getSubNoteSheetState().getValue().getDate().getDay()
                        ),
                        "",
                        20000
                )));
                return unit;
            }
            case 24: {
                AdsInvalidatorStub adsStub = (AdsInvalidatorStub) this.receiver;
                MutableStateFlow userDialogState = adsStub.get_subNoteSheetState();
                Object current;
                CalendarState shown;
                do {
                    current = userDialogState.getValue();
                    // The visible state is read again on each attempt, so the HIDDEN copy keeps
                    // the latest date, old notes and max chars and changes only the visibility.
                    shown = adsStub.getSubNoteSheetState().getValue();
                } while (!userDialogState.compareAndSet(current, shown.copy(
                        CalendarVisibility.HIDDEN,
                        shown.getDate(),
                        shown.getOldNotes(),
                        shown.getMaxChars()
                )));
                return unit;
            }
            case 26:
                ((AdsInvalidatorStub) this.receiver).reload();
                return unit;
            default: {
                AdsInvalidatorStub adsStub = (AdsInvalidatorStub) this.receiver;
                HostActivity host = adsStub.getHost();
                // The loading dialog appears only when a host exists, but the reset task below is
                // launched either way.
                if (host != null) {
                    ((BaseComposeActivity) host).showLoadingDialog();
                }
                // ResetDataTask gets the receiver and is launched through CoroutineLauncher in the
                // scope that U.k yields for it.
                CoroutineLauncher.launch(U.k(adsStub), null, null, new ResetDataTask(adsStub, null), 3);
                return unit;
            }
        }
    }
}
