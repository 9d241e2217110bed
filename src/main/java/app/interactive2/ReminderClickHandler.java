/*
 * Logs a click on the view model and then calls the wrapped no-argument callback. $classOrigin 0
 * uses the reminder-settings label, and any other value uses the calendar-permission label.
 */
package app.interactive2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.calendar.notes.NotesViewModel;

import kotlin.Unit;

// Lambda used for reminder and permission click handlers
public final class ReminderClickHandler extends Lambda implements Function0 {
    public final int $classOrigin;
    public final NotesViewModel $viewModel;
    public final Function0 $onClick;

    public ReminderClickHandler(NotesViewModel viewModel, Function0 onClick, int classOrigin) {
        super(0);
        this.$classOrigin = classOrigin;
        this.$viewModel = viewModel;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch ($classOrigin) {
            case 0:
                this.$viewModel.logEvent("Interactive onReminderSettingsClick");
                // In both branches the callback runs after logging, and its result is discarded in
                // favour of Unit.
                this.$onClick.invoke();
                return Unit.INSTANCE;

            default:
                this.$viewModel.logEvent("Interactive onRequestCalPermissionClick");
                this.$onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
