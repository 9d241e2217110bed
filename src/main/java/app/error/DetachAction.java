package app.error;

import app.calendar.coroutines.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback passed to Q with errors that carry code 7 or 12. Kind 0 comes from the
 * YunoCalendarThrowable branch and kind 1 from MyClientRequestException.
 */
public final class DetachAction extends Lambda implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BaseViewModel presenter;

    public /* synthetic */ DetachAction(BaseViewModel baseViewModel, int i) {
        super(0);
        this.kind = i;
        this.presenter = baseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HostActivity hostActivity = this.presenter.hostActivity;
                return Unit.INSTANCE;
            default:
                HostActivity hostActivity2 = this.presenter.hostActivity;
                return Unit.INSTANCE;
        }
    }
}
