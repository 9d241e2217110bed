/*
 * Zero-argument actions for Main2Activity, one per action code, handed to UI code as plain
 * callbacks. The codes cover closing the activity, opening the print banner, going to reminder
 * settings, showing the main view model, opening a fixed web page, and logging two ads form
 * outcomes. They also handle the unused-app-restriction warning and the app update prompt. Each
 * call runs on the stored activity and returns Unit, and any code above 9 runs the update-later
 * branch.
 */
package app.calendar.coroutines;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.PackageManagerCompat;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.NavOptionsAction;
import routes.CalendarRoutes;

public final class MainActivityActions extends Lambda implements Function0 {
    public final int action;
    public final Main2Activity activity;

    public MainActivityActions(Main2Activity main2Activity, int i) {
        super(0);
        this.action = i;
        this.activity = main2Activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            case 1:
                this.activity.openPrintBanner();
                return Unit.INSTANCE;
            case 2:
                Main2Activity main2Activity = this.activity;
                com.google.common.util.concurrent.o_2.O(main2Activity, "Reminder Settings Screen", "from calendar cell details dialog");
                androidx.navigation.NavHostController navController = main2Activity.getNavigationState().navController;
                Unit unit = Unit.INSTANCE;
                Unit navigated;
                // The controller may be null; navigated holds Unit only when navigate ran, so a
                // null controller leads to the failure log instead of an exception.
                if (navController != null) {
                    navController.navigate(CalendarRoutes.reminderSettings.route, NavOptionsAction.reminderSettingsOptions);
                    navigated = unit;
                } else {
                    navigated = null;
                }
                if (navigated == null) {
                    app.logging.AdsLogger.log("Fail to navigate to Reminder Settings Screen because navController is NULL");
                }
                return unit;
            case 3:
                // Sets the main view model's visible state to true; nothing in this class resets
                // it.
                this.activity.getMainViewModel().setVisible(true);
                return Unit.INSTANCE;
            case 4:
                // Opens a fixed web address through a VIEW intent; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://discover.example/vendor"));
                this.activity.startActivity(intent);
                return Unit.INSTANCE;
            case 5:
                Main2Activity main2Activity2 = this.activity;
                // screenTag can be null, so the log tag falls back to the literal Main2Activity.
                String str = main2Activity2.screenTag;
                if (str == null) {
                    str = "Main2Activity";
                }
                main2Activity2.logMessage("Ads onPrivacyOptionsFormNotRequired", str);
                return Unit.INSTANCE;
            case 6:
                Main2Activity main2Activity3 = this.activity;
                String str2 = main2Activity3.screenTag;
                if (str2 == null) {
                    str2 = "Main2Activity";
                }
                main2Activity3.logMessage("Ads unableDisplayForm ActivityFinishing", str2);
                return Unit.INSTANCE;
            case 7:
                Main2Activity main2Activity4 = this.activity;
                com.google.common.util.concurrent.o_2.M(main2Activity4, "Home Screen", "UnusedAppRestrictionWarning Settings Pressed");
                // The warning is dismissed before the availability check, so it stays dismissed
                // even when the next step throws UnsupportedOperationException.
                main2Activity4.getMainViewModel().dismissUnusedAppRestrictionWarning();
                Context context = main2Activity4.getActivityContext();
                String packageName = main2Activity4.getPackageName();
                if (!PackageManagerCompat.areUnusedAppRestrictionsAvailable(context.getPackageManager())) {
                    throw new UnsupportedOperationException("Unused App Restriction features are not available on this device");
                }
                int sdkInt = Build.VERSION.SDK_INT;
                Intent settingsIntent;
                // The settings intent depends on the API level. Level 31 and up opens the app's
                // details settings, and level 30 uses the AUTO_REVOKE_PERMISSIONS action with no
                // target package. Below 30 the same action is pinned to the permission revocation
                // verifier app. Each intent carries a package URI for this app.
                if (sdkInt >= 31) {
                    settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", packageName, null));
                } else {
                    settingsIntent = new Intent("android.intent.action.AUTO_REVOKE_PERMISSIONS").setData(Uri.fromParts("package", packageName, null));
                    if (sdkInt < 30) {
                        // Older releases handle the intent in the permission revocation verifier app
                        String verifierPackage = PackageManagerCompat.getPermissionRevocationVerifierApp(context.getPackageManager());
                        // If no verifier app is found, this throws NullPointerException, so the
                        // launcher is never reached.
                        Objects.requireNonNull(verifierPackage);
                        settingsIntent = settingsIntent.setPackage(verifierPackage);
                    }
                }
                Intrinsics.checkNotNullExpressionValue(settingsIntent, "createManageUnusedAppRestrictionsIntent(...)");
                // The intent goes to the activity's settingsLauncher rather than to startActivity.
                main2Activity4.settingsLauncher.launch(settingsIntent);
                return Unit.INSTANCE;
            case 8:
                Main2Activity main2Activity5 = this.activity;
                main2Activity5.logScreenEvent("Home Screen", "UnusedAppRestrictionWarning Cancel Pressed");
                // Cancel logs the press and dismisses the warning without opening settings.
                main2Activity5.getMainViewModel().dismissUnusedAppRestrictionWarning();
                return Unit.INSTANCE;
            case 9:
                BaseComposeActivity baseComposeActivity = this.activity;
                com.google.common.util.concurrent.o_2.M(baseComposeActivity, "App Update", "App Update Update Pressed");
                Context activityContext = baseComposeActivity.getActivityContext();
                // The store link uses a market URI. The installed apps that can handle it are
                // scanned for the com.android.vending package, and the first match is started
                // explicitly by component with extra flags. If no handler belongs to that package,
                // including when none resolve at all, a browser https link to the same store page
                // opens instead.
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activityContext.getPackageName()));
                Iterator<ResolveInfo> iterator = activityContext.getPackageManager().queryIntentActivities(intent2, 0).iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        activityContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + activityContext.getPackageName())));
                        break;
                    }
                    ActivityInfo activityInfo = iterator.next().activityInfo;
                    if (activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                        ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                        intent2.addFlags(337641472);
                        intent2.setComponent(componentName);
                        activityContext.startActivity(intent2);
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any action code not handled above, such as 10, only logs the Later press.
                Main2Activity main2Activity6 = this.activity;
                main2Activity6.logScreenEvent("App Update", "App Update Later Pressed");
                return Unit.INSTANCE;
        }
    }
}
