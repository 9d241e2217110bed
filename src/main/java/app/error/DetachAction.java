package app.error;

import android.content.DialogInterface;

import app.base.BasePresenter;
import app.calendar.coroutines.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback passed to Q with errors that carry code 7 or 12. Kind 0 comes from the
 * YunoCalendarThrowable branch and kind 1 from MyClientRequestException. ConnectionSource passes
 * it to its ErrorView as the dialog's click listener.
 */
public final class DetachAction extends Lambda implements Function0, DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ BasePresenter presenter;

    public /* synthetic */ DetachAction(BasePresenter baseViewModel, int i) {
        super(0);
        this.kind = i;
        this.presenter = baseViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HostActivity hostActivity = this.presenter.navigator;
                return Unit.INSTANCE;
            default:
                HostActivity hostActivity2 = this.presenter.navigator;
                return Unit.INSTANCE;
        }
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        invoke();
    }
}
