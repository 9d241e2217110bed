/*
 * Dialog and result listener that turns outcomes into view model calls and alerts on the host
 * activity. onConfirm and onResult share one rule set, and onConfirm's detail is unused. A success
 * with non-empty text shows the restricted alert, and a success with null or empty text reports an
 * error whose message comes from the view model's getString through notifyError. A failure shows
 * the error alert. onError records the throwable before alerting, and onDismiss does nothing.
 */
package app.calendar.coroutines;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import callback.ResultCallback;
import dialog.DialogCallback;
import app.error.RefreshCoroutine;

public final class DialogResultHandler implements DialogCallback, ResultCallback {
    public final CalendarViewModel viewModel;

    public DialogResultHandler(CalendarViewModel calendarViewModel) {
        this.viewModel = calendarViewModel;
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onConfirm(String result, String detail, boolean success) {
        CalendarViewModel calendarViewModel = this.viewModel;
        // All three outcomes are decided by success first and then by whether result has text.
        if (success) {
            // TextUtils.isEmpty counts null as empty, so a successful result of null takes the
            // notifyError branch, not the alert.
            if (!TextUtils.isEmpty(result)) {
                HostActivity hostActivity = calendarViewModel.navigator;
                // Alerts are skipped when no navigator is attached to the view model.
                if (hostActivity != null) {
                    ((Main2Activity) hostActivity).showRestrictedAlert();
                }
            } else {
                CalendarViewModel.notifyError(calendarViewModel, new Throwable(calendarViewModel.getString(2131951986)));
            }
        } else {
            TextUtils.isEmpty(result);
            HostActivity hostActivity2 = calendarViewModel.navigator;
            if (hostActivity2 != null) {
                ((Main2Activity) hostActivity2).showErrorAlert();
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        CalendarViewModel calendarViewModel = this.viewModel;
        // handleError runs even when no navigator is attached, so the failure is still passed on
        // when the alert cannot be shown.
        calendarViewModel.handleError(th);
        HostActivity hostActivity = calendarViewModel.navigator;
        if (hostActivity != null) {
            ((Main2Activity) hostActivity).showErrorAlert();
        }
    }

    @Override
    public final void onRefresh() {
        CalendarViewModel calendarViewModel = this.viewModel;
        // On each call, a new RefreshCoroutine for this view model is passed with viewModelScope
        // to ei.H_2.x.
        ei.H_2.x(ViewModelKt.getViewModelScope(calendarViewModel), null, null, new RefreshCoroutine(calendarViewModel, null), 3);
    }

    @Override
    public final void onResult(String result, boolean success) {
        CalendarViewModel calendarViewModel = this.viewModel;
        if (success) {
            if (!TextUtils.isEmpty(result)) {
                HostActivity hostActivity = calendarViewModel.navigator;
                if (hostActivity != null) {
                    ((Main2Activity) hostActivity).showRestrictedAlert();
                }
            } else {
                CalendarViewModel.notifyError(calendarViewModel, new Throwable(calendarViewModel.getString(2131951986)));
            }
        } else {
            TextUtils.isEmpty(result);
            HostActivity hostActivity2 = calendarViewModel.navigator;
            if (hostActivity2 != null) {
                ((Main2Activity) hostActivity2).showErrorAlert();
            }
        }
    }
}
