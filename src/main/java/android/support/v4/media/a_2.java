package android.support.v4.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.calendar.coroutines.HostActivity;
import app.calendar.notes.NotesViewModel;
import app.interactive2.CalendarScreenContent;
import app.interactive2.CellDetailsKt;
import iapprovider.IapConfigImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's in-app purchase statics, which the shrunk build merged into this class: the purchase
 * configuration, set at process start by IapInitializer; and the day's details composable.
 */
public final class a_2 {
    /** The purchase configuration; null until IapInitializer has run. */
    public static IapConfigImpl d;

    /**
     * Holds statics only, so it is never instantiated.
     */
    private a_2() {
    }

    /**
     * The day's details (the cell details, CellDetailsKt.CellDetails) in the Compose compiler's
     * form: a restart group that CalendarScreenContent reruns with the same arguments. Bit 1 of
     * {@code defaults} stands for no view model given (the route's own one).
     */
    public static void b(NotesViewModel viewModel, boolean isVisible, Function0 onDismiss, Function1 onBirthdayClick,
                         Function1 onCalendarEventClick, Function1 onAlmanacClick, Function1 onFindFlightClick,
                         Function1 onAddCalendarEventClick, Function0 onReminderSettingsClick,
                         Function0 onRequestCalPermissionClick, HostActivity host, Composer composer, int changed,
                         int changed1, int defaults) {
        // The group is opened before CellDetails and closed after it, so this call's composition
        // can be rerun on its own.
        Composer restart = composer.startRestartGroup(-1288421497);
        // Bit 1 of defaults swaps viewModel for null, leaving CellDetails to use the route's own
        // view model.
        CellDetailsKt.CellDetails((defaults & 1) != 0 ? null : viewModel, isVisible, onDismiss, onBirthdayClick,
                onCalendarEventClick, onAlmanacClick, onFindFlightClick, onAddCalendarEventClick,
                onReminderSettingsClick, onRequestCalPermissionClick, host, restart, 0, 0);
        ScopeUpdateScope scope = restart.endRestartGroup();
        // Null when the content read no state; then there is nothing to rerun and no restart is
        // registered.
        if (scope != null) {
            // Gets the original viewModel and the same defaults, not the nulled value, so a rerun
            // makes the same default choice again.
            scope.updateScope(new CalendarScreenContent(viewModel, isVisible, onDismiss, onBirthdayClick,
                    onCalendarEventClick, onAlmanacClick, onFindFlightClick, onAddCalendarEventClick,
                    onReminderSettingsClick, onRequestCalPermissionClick, host, changed, changed1, defaults));
        }
    }
}
