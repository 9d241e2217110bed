/*
 * A four-argument function object used as the note sheet route's content. invoke ignores its
 * scope, entry and change arguments and every field except navController, and draws RoutePage with
 * the notes title. RoutePage's Back then pops navController, or the activity's controller when it
 * is null.
 */
package sheet;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.calendar.coroutines.CalendarViewModel;
import com.velrobex.yunocalendar.R;

import java.util.List;

import date.DateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import reminder.ReminderViewModel;
import screens.RoutePagesKt;

/** The content of the note sheet route, with Back. */
public final class ReminderSheetLambda extends Lambda implements Function4 {
    public final ReminderViewModel reminderViewModel;
    public final CalendarViewModel viewModel;
    public final DateViewModel dateViewModel;
    public final List items;
    public final NavHostController navController;
    public final int kind;

    public ReminderSheetLambda(ReminderViewModel reminderViewModel, CalendarViewModel viewModel, DateViewModel dateViewModel, List items, NavHostController navController, int kind) {
        // Declares an arity of 4, matching invoke's (scope, entry, composer, changed) arguments.
        super(4);
        this.reminderViewModel = reminderViewModel;
        this.viewModel = viewModel;
        this.dateViewModel = dateViewModel;
        this.items = items;
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The third argument is cast to Compose's Composer and passed with 0 so that the
        // composable can be called from Java.
        RoutePagesKt.RoutePage(R.string.notes, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
