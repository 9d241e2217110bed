/*
 * Zero-argument callback whose behaviour is picked by kind, with first and second as untyped
 * payloads cast to whatever that kind expects. Kind 7 opens the FestDayItem in second through the
 * view model's navigator, 10 passes a Region to a callback, 11 logs the month-picker click and
 * launches a pager job for the selected month and year, and 25 resumes a waiting coroutine with
 * the consent result. Any other kind returns null rather than Unit.
 */
package ui.compose;

import app.ads.collect.HolidayViewModel;
import app.calendar.coroutines.HostActivity;
import app.scaffold.AdsConsentViewModel;
import app.scaffold.ShowPagerSuspendLambda;

import com.google.android.ump.ConsentInformation;
import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItem;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import consent.ConsentHelperImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Pairing a kind with payloads of other types fails with ClassCastException only when invoke
     * runs, not at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchLambda(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The app's kinds; the library's are in SwitchLambdaLibrary, those that can't compile in SwitchLambdaUnbuilt.
        switch (kind) {
            case 7: {
                HostActivity navigator = (HostActivity) ((HolidayViewModel) this.first).navigator;
                // With no navigator attached the click is dropped silently; a navigator that is
                // not a Main2Activity throws on the cast.
                if (navigator != null) {
                    ((Main2Activity) navigator).openFestDayItem((FestDayItem) this.second);
                }
                return Unit.INSTANCE;
            }
            case 10:
                ((Function1) this.first).invoke((Region) this.second);
                return Unit.INSTANCE;
            case 11: {
                B2.D_2 callback = new B2.D_2((Ref.ObjectRef) this.first, 7);
                AdsConsentViewModel viewModel = (AdsConsentViewModel) this.second;
                // Fails with NullPointerException here if second is null, before any logging
                // happens.
                viewModel.getClass();
                app.logging.AdsLogger.log("onCalendarMonthPickerIconClick");
                HostActivity navigator = viewModel.getActivity();
                if (navigator != null) {
                    com.google.common.util.concurrent.o_2.N((BaseComposeActivity) navigator,
                            "Interactive onMonthPickerIconClick", "Interactive Screen");
                }
                // Year and month are read at click time, and the pager job receives month before
                // year.
                int year = ((Number) viewModel.mutableSelectedYear.getValue()).intValue();
                int month = ((Number) viewModel.selectedMonth.getValue()).intValue();
                ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new ShowPagerSuspendLambda(viewModel, month, year, callback, null), 3);
                return Unit.INSTANCE;
            }
            case 25: {
                ConsentInformation consentInformation = ((ConsentHelperImpl) this.first).getConsentInformation();
                // An unset consentInformation throws UninitializedPropertyAccessException; the
                // throw null after it is unreachable.
                if (consentInformation == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                    throw null;
                }
                boolean canRequestAds = consentInformation.canRequestAds();
                app.logging.AdsLogger.log("consentInfoCanRequestAdsFetchLatest onConsentInfoUpdateSuccessListener canRequestAds: " + canRequestAds);
                ((kotlinx.coroutines.CancellableContinuation) this.second).resumeWith(Boolean.valueOf(canRequestAds));
                return Unit.INSTANCE;
            }
            default:
                return null;
        }
    }

    /**
     * Arguments arrive in the opposite order to the other constructor: value lands in second and
     * ref in first.
     */
    public SwitchLambda(Object value, Ref.ObjectRef ref, int kind) {
        super(0);
        this.kind = kind;
        this.second = value;
        this.first = ref;
    }
}
