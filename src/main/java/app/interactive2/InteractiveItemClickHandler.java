/*
 * Wraps one caller-supplied click callback so that each click is first logged on the view model
 * and then forwarded unchanged. $classOrigin picks the expected argument type and the log label: 0
 * for a BirthdayItem, 1 for a CalendarEventItem, 2 for an almanac string, 3 for a flight string,
 * and any other value for an add-event string.
 */
package app.interactive2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.interactive.events.BirthdayItem;
import app.interactive.events.CalendarEventItem;

import app.calendar.notes.NotesViewModel;

import kotlin.Unit;

// Lambda used for item click handlers
public final class InteractiveItemClickHandler extends Lambda implements Function1 {
    /**
     * Must match the type the wrapped callback receives, because each branch casts its argument
     * before checking it.
     */
    public final int $classOrigin;
    public final NotesViewModel $viewModel;
    public final Function1 $onItemClick;

    public InteractiveItemClickHandler(NotesViewModel viewModel, Function1 onItemClick,
                                       int classOrigin) {
        super(1);
        this.$classOrigin = classOrigin;
        this.$viewModel = viewModel;
        this.$onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object p0) {
        switch ($classOrigin) {
            case 0: {
                BirthdayItem item = (BirthdayItem) p0;
                // Every branch rejects a null argument with a named-parameter exception before
                // logging, so a null click neither logs nor reaches the callback.
                Intrinsics.checkNotNullParameter(item, "it");
                this.$viewModel.logEvent("Interactive Screen onBirthdayClick");
                // Logging happens before forwarding, so the event is recorded even if the callback
                // throws.
                this.$onItemClick.invoke(item);
                return Unit.INSTANCE;
            }

            case 1: {
                CalendarEventItem item = (CalendarEventItem) p0;
                Intrinsics.checkNotNullParameter(item, "it");
                this.$viewModel.logEvent("Interactive Screen onCalendarEventClick");
                this.$onItemClick.invoke(item);
                return Unit.INSTANCE;
            }

            case 2: {
                String str = (String) p0;
                Intrinsics.checkNotNullParameter(str, "it");
                this.$viewModel.logEvent("Interactive Screen onAlmanacClick");
                this.$onItemClick.invoke(str);
                return Unit.INSTANCE;
            }

            case 3: {
                String str = (String) p0;
                Intrinsics.checkNotNullParameter(str, "it");
                this.$viewModel.logEvent("Interactive onFindFlightClick");
                this.$onItemClick.invoke(str);
                return Unit.INSTANCE;
            }

            // Any origin above 3, or any negative origin, lands here and treats the argument as an
            // add-event string.
            default: {
                String str = (String) p0;
                Intrinsics.checkNotNullParameter(str, "it");
                this.$viewModel.logEvent("Interactive onAddCalendarEventClick");
                this.$onItemClick.invoke(str);
                return Unit.INSTANCE;
            }
        }
    }
}
