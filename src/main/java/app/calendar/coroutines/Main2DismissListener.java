/*
 * Dialog dismiss listener for Main2Activity with four behaviours chosen by index. Each behaviour
 * acts on the activity and its view model; the dismissed dialog passed in is not used by any of
 * them.
 */
package app.calendar.coroutines;

import android.content.DialogInterface;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import dialog.DialogType;
import kotlin.jvm.internal.Intrinsics;

public final class Main2DismissListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final Main2Activity activity;

    public Main2DismissListener(Main2Activity main2Activity, int index) {
        this.index = index;
        this.activity = main2Activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Main2Activity main2Activity = this.activity;
        switch (this.index) {
            case 0: {
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // Case 0 copies the activity's current dialogState into the view model.
                main2Activity.getMainViewModel().setDialogState(main2Activity.dialogState);
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // hideDialog runs before the state is set to CLOSED, so the view model learns of
                // the close only after the activity has hidden its dialog.
                main2Activity.hideDialog();
                main2Activity.getMainViewModel().setDialogState(DialogType.CLOSED);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                main2Activity.setNotificationsEnabled(true);
                // Only the first dismissal triggers the check.
                if (!main2Activity.isPendingPermissionCheck) {
                    // The flag is set before checkPermissions runs and nothing here resets it.
                    // Later dismissals with index 2 therefore only re-enable notifications.
                    main2Activity.isPendingPermissionCheck = true;
                    main2Activity.getMainViewModel().checkPermissions();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                main2Activity.setNotificationsEnabled(true);
                return;
        }
    }
}
