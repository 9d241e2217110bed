/*
 * Three-argument callback adapter whose behavior is chosen by callbackKind. Kinds 0 to 3 take a
 * note item, a header string and an index, require both objects to be non-null, then forward only
 * the item and the index to the two-argument callback. Any other kind acts as composable content
 * taking (Unit, Composer, changed flags) and either skips or calls the callback with the composer
 * and 0.
 */
package calendar.viewmodel.tasks;

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoteItemCallback extends Lambda implements Function3 {
    /**
     * Chooses the branch in invoke: 0 to 3 run the same note-forwarding code, and any other value
     * runs the composable branch.
     */
    public final int callbackKind;
    public final Function2 callback;

    public NoteItemCallback(Function2 function2, int n) {
        super(3);
        this.callbackKind = n;
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.callbackKind) {
            case 0: {
                CalendarNotes2 calendarNotes2 = (CalendarNotes2)obj;
                String string2 = (String)obj2;
                int n = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(calendarNotes2, "item");
                Intrinsics.checkNotNullParameter((Object)string2, "header");
                // The header is checked but not passed on. For item X, header "Work" and index 2,
                // the callback receives (X, 2).
                this.callback.invoke((Object)calendarNotes2, (Object)n);
                return Unit.INSTANCE;
            }
            case 1: {
                CalendarNotes2 calendarNotes2 = (CalendarNotes2)obj;
                String string2 = (String)obj2;
                int n = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(calendarNotes2, "item");
                Intrinsics.checkNotNullParameter((Object)string2, "header");
                this.callback.invoke((Object)calendarNotes2, (Object)n);
                return Unit.INSTANCE;
            }
            case 2: {
                CalendarNotes2 calendarNotes2 = (CalendarNotes2)obj;
                String string2 = (String)obj2;
                int n = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(calendarNotes2, "item");
                Intrinsics.checkNotNullParameter((Object)string2, "header");
                this.callback.invoke((Object)calendarNotes2, (Object)n);
                return Unit.INSTANCE;
            }
            case 3: {
                CalendarNotes2 calendarNotes2 = (CalendarNotes2)obj;
                String string2 = (String)obj2;
                int n = ((Number)obj3).intValue();
                Intrinsics.checkNotNullParameter(calendarNotes2, "item");
                Intrinsics.checkNotNullParameter((Object)string2, "header");
                this.callback.invoke((Object)calendarNotes2, (Object)n);
                return Unit.INSTANCE;
            }
            default: {
                Unit unit = (Unit)obj;
                Composer composer = (Composer)obj2;
                int n = ((Number)obj3).intValue();
                // Flags masked with 0x11 must equal exactly 16 before skipping is considered.
                // Flags 16 give 16, so the group is skipped if the composer allows it; flags 17
                // give 17, so the callback runs.
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The callback receives 0 as its own flag argument.
                    this.callback.invoke((Object)composer, (Object)0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
