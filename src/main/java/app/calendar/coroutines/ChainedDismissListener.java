/*
 * Wraps another dialog dismiss listener. The wrapped listener runs first; then the activity's view
 * model gets its dialog state set to the activity's current dialogState while isActivityAlive
 * holds, or to null once it does not.
 */
package app.calendar.coroutines;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import dialogs.ChainableDismissListener;
import kotlin.jvm.internal.Intrinsics;

public final class ChainedDismissListener implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener delegate;
    public final Main2Activity activity;

    public ChainedDismissListener(ChainableDismissListener delegate, Main2Activity main2Activity) {
        this.delegate = delegate;
        this.activity = main2Activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int stable = Main2Activity.stable;
        DialogInterface.OnDismissListener onDismissListener = this.delegate;
        Intrinsics.checkNotNullParameter(onDismissListener, "$onDismissListener");
        Main2Activity main2Activity = this.activity;
        Intrinsics.checkNotNullParameter(main2Activity, "this$0");
        // The wrapped listener runs before the alive check, so any change it makes to the activity
        // happens before dialogState is read below.
        onDismissListener.onDismiss(dialogInterface);
        if (main2Activity.isActivityAlive(main2Activity)) {
            main2Activity.getMainViewModel().setDialogState(main2Activity.dialogState);
        } else {
            main2Activity.getMainViewModel().setDialogState(null);
        }
    }
}
