package app.ads.collect;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.U;

import app.ads.ShouldShowAds;
import app.calendar.coroutines.HostActivity;
import app.calendar.coroutines.MainActivityActions;
import app.calendar.coroutines.MainViewModel;
import dialog.Dismissible;
import app.ui.content.ResourceString;
import calendar.viewmodel.tasks.AdsInvalidatorStub;
import calendar.viewmodel.tasks.ResetDataTask;
import com.velrobex.yunocalendar.revamp.ui.discoverysearch.DiscoverySearchActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;
import kotlin.Unit;
import app.coroutines.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;

/**
 * Zero-argument function reference whose invoke() runs one action chosen by caseId. Each case
 * casts receiver to its own type, so a caseId paired with a receiver of another type throws
 * ClassCastException. Any caseId outside 0 to 28 falls into the default branch, which treats the
 * receiver as an AdsInvalidatorStub.
 */
public final class DispatchLambda extends FunctionReference implements Function0 {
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
        // These locals are shared by all cases. Cases 14 and 15 compare against this value, and
        // result stays null in every case except 9.
        ShouldShowAds personalisedAds = ShouldShowAds.YES;
        boolean available = true;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 2: {
                HolidayViewModel viewModel = (HolidayViewModel) this.receiver;
                HostActivity host = (HostActivity) viewModel.getHost();
                if (host != null) {
                    Object[] emptyArgs = new Object[0];
                    ResourceString title = new ResourceString(2131953275, emptyArgs);
                    ArrayList monthTitles = viewModel.monthNames;
                    HolidaySelectionCallback callback = new HolidaySelectionCallback(viewModel, 1);
                    ((BaseComposeActivity) host).showSelectionDialog(title, monthTitles, callback);
                }
                return unit;
            }
            case 3:
                ((Dismissible) this.receiver).dismiss();
                return unit;
            case 18: {
                HostActivity host = (HostActivity) ((MainViewModel) this.receiver).getHost();
                if (host != null) {
                    ((Main2Activity) host).showUnusedAppRestrictionDialog();
                }
                return unit;
            }
            case 19: {
                HostActivity host = (HostActivity) ((MainViewModel) this.receiver).getHost();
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
                    MainActivityActions actions = new MainActivityActions(mainActivity, 4);
                    int dialogStyle = BaseComposeActivity.DEFAULT_DIALOG_STYLE;
                    mainActivity.showAlertDialog(title, null, message, positiveText, negativeText, actions, null, false);
                }
                return unit;
            }
            case 20: {
                HostActivity host = (HostActivity) ((MainViewModel) this.receiver).getHost();
                if (host != null) {
                    Activity mainActivity = (Main2Activity) host;
                    Intent intent = new Intent(mainActivity, DiscoverySearchActivity.class);
                    // 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION. Together with
                    // overridePendingTransition(0, 0) it opens the search screen without a
                    // transition.
                    intent.addFlags(65536);
                    mainActivity.overridePendingTransition(0, 0);
                    mainActivity.startActivity(intent);
                }
                return unit;
            }
            case 26:
                ((AdsInvalidatorStub) this.receiver).reload();
                return unit;
            default: {
                AdsInvalidatorStub adsStub = (AdsInvalidatorStub) this.receiver;
                HostActivity host = (HostActivity) adsStub.getHost();
                // The loading dialog needs a host, but the reset task is launched even when there
                // is none.
                if (host != null) {
                    ((BaseComposeActivity) host).showLoadingDialog();
                }
                CoroutineLauncher.launch(U.k(adsStub), null, null, new ResetDataTask(adsStub, null), 3);
                return unit;
            }
        }
    }
}
