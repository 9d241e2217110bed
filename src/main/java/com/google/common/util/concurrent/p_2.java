package com.google.common.util.concurrent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import app.calendar.coroutines.HostActivity;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's permission statics, which the shrunk build merged into this class: T asks for the
 * notification permission, Q for the calendar permission, Z opens the system's notification
 * settings of the app.
 */
public final class p_2 {
    /** The request code of the notification permission request. */
    public static final int REQUEST_CODE_NOTIFICATIONS = 1033;

    private p_2() {
    }

    /**
     * Asks for POST_NOTIFICATIONS on API 33 and above while it is not granted; the answer comes to
     * the activity's onRequestPermissionsResult, where the main screen runs the callback. Where
     * nothing needs asking, the callback runs at once.
     */
    public static void T(Activity activity, Function0<?> callback) {
        // Below API 33 notifications need no runtime permission, so nothing is asked and the
        // callback runs at once.
        if (Build.VERSION.SDK_INT >= 33
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // On any other activity the callback isn't stored, so it won't run when the answer
            // arrives.
            if (activity instanceof Main2Activity) {
                ((Main2Activity) activity).onNotificationsAnswered = callback;
            }
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATIONS);
        } else if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Runs the callback with the calendar permission: where it isn't granted, the screen asks for
     * it (explaining why when it was turned down before) and runs the callback once the answer is
     * in (HostActivity.checkCalendarPermission).
     */
    public static void Q(Activity activity, Function0<?> callback) {
        // A finishing activity gets no prompt and the callback never runs.
        if (activity.isFinishing()) {
            return;
        }
        ((HostActivity) activity).checkCalendarPermission(true, true, 1, 5, () -> {
            callback.invoke();
            return Unit.INSTANCE;
        });
    }

    /** Opens the system's notification settings of this app. */
    public static void Z(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
