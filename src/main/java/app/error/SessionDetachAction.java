/*
 * No-argument callback that IapAdsComposeViewModel passes to Q with errors carrying code 7 or 12.
 * Kind 0 comes from the YunoCalendarThrowable branch and kind 1 from the MyClientRequestException
 * branch.
 */
package app.error;

import app.calendar.coroutines.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionDetachAction extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ IapAdsComposeViewModel presenter;

    public /* synthetic */ SessionDetachAction(IapAdsComposeViewModel iapAdsComposeViewModel, int i) {
        super(0);
        this.kind = i;
        this.presenter = iapAdsComposeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0 takes the default branch; both return Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                HostActivity hostActivity = this.presenter.navigator;
                return Unit.INSTANCE;
            default:
                HostActivity hostActivity2 = this.presenter.navigator;
                return Unit.INSTANCE;
        }
    }
}
