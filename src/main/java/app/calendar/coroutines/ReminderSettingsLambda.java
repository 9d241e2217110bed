/*
 * Supplies a route's content as a four-argument lambda: invoke casts only the composer and draws
 * ReminderSettingsPage for kind 0, or a route page titled with the settings string for any other
 * kind, each given the nav controller for Back.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.velrobex.yunocalendar.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import reminder.ReminderViewModel;
import screens.ReminderSettingsPageKt;
import screens.RoutePagesKt;

/** The content of the reminder settings (kind 0: ReminderSettingsPage) and note settings (kind 1) routes, with Back. */
public final class ReminderSettingsLambda extends Lambda implements Function4 {
    public final ReminderViewModel reminderViewModel;
    public final CalendarViewModel viewModel;
    public final NavHostController navController;
    public final int kind;

    public ReminderSettingsLambda(ReminderViewModel reminderViewModel, CalendarViewModel viewModel, NavHostController navController, int kind) {
        // The 4 is the lambda's arity, matching the four parameters of invoke.
        super(4);
        this.reminderViewModel = reminderViewModel;
        this.viewModel = viewModel;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Any kind other than 0, not only 1, takes the settings route page.
        if (this.kind == 0) {
            ReminderSettingsPageKt.ReminderSettingsPage(this.navController, (Composer) composer, 0);
        } else {
            RoutePagesKt.RoutePage(R.string.settings, this.navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
