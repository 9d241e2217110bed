/*
 * Activity-result callback whose index picks one of eight handlers for results returned to
 * Main2Activity. Most branches read an ActivityResult and act only on result code -1, while case 2
 * receives a nullable Uri instead. The handlers navigate within the activity, show a message
 * dialog, or forward an email and pin pair to the activity's emailPinCallback. Others pass a new
 * NotesBackup, BackupRestoreContinuation or DelayedListReset object built with the view model to
 * ei.H_2.x.
 */
package app.calendar.coroutines;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunocalendar.revamp.ui.referralform.ReferralFormActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.content.ResourceString;

public final class Main2ActivityResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int index;
    public final Main2Activity activity;

    public Main2ActivityResultCallback(Main2Activity main2Activity, int index) {
        this.index = index;
        this.activity = main2Activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // pin is overwritten only by a non-null "pin" extra, so the callback in the email branches
        // always receives a non-null string.
        String pin = "";
        Main2Activity main2Activity = this.activity;
        switch (this.index) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled or failed result does nothing in this
                // branch.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // A missing Intent or a missing "isFirstLogin" extra counts as false and leads
                    // to the onboarding settings route instead of the referral form.
                    if (intent != null ? intent.getBooleanExtra("isFirstLogin", false) : false) {
                        ReferralFormActivity.Companion.getClass();
                        Intent referralIntent = new Intent(main2Activity, ReferralFormActivity.class);
                        // The referral form is started through calendarLauncher, so its result is
                        // delivered to whichever callback that launcher was registered with.
                        main2Activity.calendarLauncher.launch(referralIntent);
                    } else {
                        main2Activity.navigateToOnBoardingSettings();
                    }
                }
                return;
            }
            case 1: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // Case 1 navigates whatever the result code is.
                main2Activity.navigateToOnBoardingSettings();
                return;
            }
            case 2: {
                Uri uri = (Uri) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                // A null Uri skips the NotesBackup work entirely.
                if (uri != null) {
                    MainViewModel viewModel = main2Activity.getMainViewModel();
                    ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new NotesBackup(viewModel, uri, null), 3);
                }
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            // The loading indicator appears only when an OK result carries a data
                            // Uri, and it is shown before the restore work is handed to ei.H_2.x.
                            main2Activity.showLoading();
                            MainViewModel viewModel = main2Activity.getMainViewModel();
                            ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new BackupRestoreContinuation(viewModel, data, null), 3);
                        }
                    }
                }
                return;
            }
            case 4: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                MainViewModel viewModel = main2Activity.getMainViewModel();
                // Case 4 ignores the result code and always hands a new DelayedListReset to
                // ei.H_2.x.
                ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new DelayedListReset(viewModel, null), 3);
                return;
            }
            case 5: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    // For any result code other than -1 no dialog is shown.
                    main2Activity.showMessageDialog(new ResourceString(2131953114), new ResourceString(2131953113));
                }
                return;
            }
            case 6: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    String email;
                    // A null Intent or a missing "email" extra leaves email as an empty string, so
                    // the callback never receives null.
                    if (intent == null || (email = intent.getStringExtra("email")) == null) {
                        email = "";
                    }
                    if (intent != null) {
                        String pinExtra = intent.getStringExtra("pin");
                        if (pinExtra != null) {
                            pin = pinExtra;
                        }
                    }
                    // emailPinCallback is read when the result arrives, so its value at that
                    // moment decides the outcome. When it is null, the email and pin are dropped.
                    Function2 function2 = main2Activity.emailPinCallback;
                    if (function2 != null) {
                        function2.invoke(email, pin);
                    }
                }
                return;
            }
            // The default branch, which covers index 7 and every other unmatched value, repeats
            // case 6's handling of email and pin.
            default: {
                ActivityResult activityResult = (ActivityResult) obj;
                int stable = Main2Activity.stable;
                Intrinsics.checkNotNullParameter(main2Activity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    String email;
                    if (intent == null || (email = intent.getStringExtra("email")) == null) {
                        email = "";
                    }
                    if (intent != null) {
                        String pinExtra = intent.getStringExtra("pin");
                        if (pinExtra != null) {
                            pin = pinExtra;
                        }
                    }
                    Function2 function2 = main2Activity.emailPinCallback;
                    if (function2 != null) {
                        function2.invoke(email, pin);
                    }
                }
                return;
            }
        }
    }
}
