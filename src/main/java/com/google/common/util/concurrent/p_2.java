package com.google.common.util.concurrent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import kotlin.jvm.functions.Function0;

/**
 * The app's notification-permission statics, which the shrunk build merged into this class: T asks
 * for the notification permission, Z opens the system's notification settings of the app.
 */
public final class p_2 {
    /** The request code of the notification permission request. */
    public static final int REQUEST_CODE_NOTIFICATIONS = 1033;

    private p_2() {
    }

    /**
     * Asks for POST_NOTIFICATIONS on API 33 and above while it is not granted; the answer comes to
     * the activity's onRequestPermissionsResult. Where nothing needs asking, the callback runs.
     */
    public static void T(Activity activity, Function0<?> callback) {
        if (Build.VERSION.SDK_INT >= 33
                && activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_CODE_NOTIFICATIONS);
        } else if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Tells that something went wrong and offers to try again: the dialog's Retry runs the
     * callback.
     */
    public static void Q(Activity activity, Function0<?> callback) {
        if (activity.isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setMessage(com.velrobex.yunocalendar.R.string.something_went_wrong)
                .setPositiveButton(com.velrobex.yunocalendar.R.string.retry, (dialog, which) -> callback.invoke())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Opens the system's notification settings of this app. */
    public static void Z(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
