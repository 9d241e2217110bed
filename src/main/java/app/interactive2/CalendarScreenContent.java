/*
 * Captures every argument of one composable call so that the call can be replayed on
 * recomposition. Each invoke receives a Composer, ignores the second argument and recomputes two
 * change masks from the stored ones. It then passes the captured view model, visibility flag,
 * callbacks, HostActivity and masks to a_2.b, together with $classOrigin. Nothing is reassigned
 * after construction, so every replay passes the same values.
 */
package app.interactive2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.calendar.coroutines.HostActivity;

import app.calendar.notes.NotesViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.support.v4.media.a_2;

import kotlin.Unit;

public final class CalendarScreenContent extends Lambda implements Function2 {
    public final NotesViewModel $viewModel;
    public final boolean $isVisible;
    public final Function0 $onDismiss;
    public final Function1 $onBirthdayClick;
    public final Function1 $onCalendarEventClick;
    public final Function1 $onAlmanacClick;
    public final Function1 $onFindFlightClick;
    public final Function1 $onAddCalendarEventClick;
    public final Function0 $onReminderSettingsClick;
    public final Function0 $onRequestCalPermissionClick;
    /**
     * Typed HostActivity despite its name, it is passed through unchanged as the last value
     * argument.
     */
    public final HostActivity $dateRange;
    /**
     * $changed and $changed1 are the two change masks recorded at the original call, and
     * $classOrigin is forwarded as the final int.
     */
    public final int $changed;
    public final int $changed1;
    public final int $classOrigin;

    public CalendarScreenContent(NotesViewModel viewModel, boolean isVisible, Function0 onDismiss,
                                 Function1 onBirthdayClick, Function1 onCalendarEventClick, Function1 onAlmanacClick, Function1 onFindFlightClick, Function1 onAddCalendarEventClick,
                                 Function0 onReminderSettingsClick, Function0 onRequestCalPermissionClick, HostActivity dateRange,
                                 int changed, int changed1, int classOrigin) {
        super(2);
        this.$classOrigin = classOrigin;
        this.$viewModel = viewModel;
        this.$isVisible = isVisible;
        this.$onDismiss = onDismiss;
        this.$onBirthdayClick = onBirthdayClick;
        this.$onCalendarEventClick = onCalendarEventClick;
        this.$onAlmanacClick = onAlmanacClick;
        this.$onFindFlightClick = onFindFlightClick;
        this.$onAddCalendarEventClick = onAddCalendarEventClick;
        this.$onReminderSettingsClick = onReminderSettingsClick;
        this.$onRequestCalPermissionClick = onRequestCalPermissionClick;
        this.$dateRange = dateRange;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting bit 0 of the first mask marks the replay as forced under Compose's change-flag
        // convention, so the call does not skip just because its inputs look unchanged. For
        // example, a stored mask of 0b100 is passed as updateChangedFlags(0b101).
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // Despite its local name, this value derives from $changed1 and is passed as the second
        // mask argument, with no forced bit added.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        NotesViewModel viewModel = this.$viewModel;
        boolean isVisible = this.$isVisible;
        Function0 onDismiss = this.$onDismiss;
        Function1 onBirthdayClick = this.$onBirthdayClick;
        Function1 onCalendarEventClick = this.$onCalendarEventClick;
        Function1 onAlmanacClick = this.$onAlmanacClick;
        Function1 onFindFlightClick = this.$onFindFlightClick;
        Function1 onAddCalendarEventClick = this.$onAddCalendarEventClick;
        Function0 onReminderSettingsClick = this.$onReminderSettingsClick;
        Function0 onRequestCalPermissionClick = this.$onRequestCalPermissionClick;
        HostActivity dateRange = this.$dateRange;
        // The argument order must match the target's parameter list exactly, because the masks
        // describe parameters by position.
        a_2.b(viewModel, isVisible, onDismiss, onBirthdayClick, onCalendarEventClick, onAlmanacClick, onFindFlightClick, onAddCalendarEventClick, onReminderSettingsClick, onRequestCalPermissionClick, dateRange, composer, changed1, changed, this.$classOrigin);
        return Unit.INSTANCE;
    }
}
