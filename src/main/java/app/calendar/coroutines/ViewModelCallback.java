package app.calendar.coroutines;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import com.velrobex.calendardatamodel.model.CalCell;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The home page's callbacks of one argument, by kind: 4 is its resume effect (the calendar
 * permission is read again each time the screen resumes); the others (5 notes, 1 birthdays,
 * 2 events, 3 holidays) open the day of the section's item that was tapped.
 */
public final class ViewModelCallback extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public final int kind;

    public ViewModelCallback(MainViewModel viewModel, int kind) {
        super(1);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The navigator must be a Main2Activity or null; any other type throws here.
        Main2Activity host = (Main2Activity) this.viewModel.navigator;
        if (this.kind == 4) {
            if (host != null) {
                // This is read again on every resume, so access granted in the system settings
                // shows without a restart.
                this.viewModel.hasUserGrantedPermissionCalendar.setValue(
                        host.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED);
            }
            // The pause/dispose part does nothing. The effect still needs the result of
            // onPauseOrDispose.
            return ((LifecycleResumePauseEffectScope) arg).onPauseOrDispose(scope -> Unit.INSTANCE);
        }
        // Taps that arrive while no host is set are dropped, as is any argument other than a
        // CalCell or a HomeDayItem.
        if (arg instanceof CalCell && host != null) {
            CalCell cell = (CalCell) arg;
            host.onCalendarCellClicked(cell.getYear(), cell.getMonth(), cell.getDay());
        }
        if (arg instanceof HomeDayItem && host != null) {
            HomeDayItem item = (HomeDayItem) arg;
            host.onCalendarCellClicked(item.getYear(), item.getMonth(), item.getDay());
        }
        return Unit.INSTANCE;
    }
}
