package app.scaffold;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns one of the month controls' two values: 0 gives the leading value, and anything else
 * gives the trailing value.
 */
public final class ScreenStateSelector extends Lambda implements Function0 {
    public final int $$dirty1;
    public final MonthControlsState $$dirty;

    public ScreenStateSelector(MonthControlsState monthControlsState, int i10) {
        super(0);
        this.$$dirty1 = i10;
        this.$$dirty = monthControlsState;
    }

    @Override
    public final Object invoke() {
        switch (this.$$dirty1) {
            case 0:
                // The state must be MonthControlsSuccessState, otherwise the cast throws.
                return ((MonthControlsSuccessState) this.$$dirty).controls.leadingValue;
            default:
                return ((MonthControlsSuccessState) this.$$dirty).controls.trailingValue;
        }
    }
}
