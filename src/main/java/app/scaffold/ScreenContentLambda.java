/*
 * Restartable composable call that replays one of two screen functions with the arguments captured
 * when it was built. The constructor taking a PageSelection sets $kind to 0, which leads to
 * StringResources.ScreenBody. The constructor taking a CalendarViewModel sets $kind to 1, which
 * leads to CalendarScreens.CalendarScreen. The same fields carry different types per kind, and
 * invoke casts them according to $kind, so an instance works only with the call it was built for.
 */
package app.scaffold;

import calendar.CalendarScreens;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.Function;
import kotlin.Unit;
import app.calendar.coroutines.CalendarViewModel;
import app.calendar.coroutines.HostActivity;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import screens.StringResources;
import shared.ScreenArgs;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final int $kind;
    /**
     * A PageSelection for kind 0, a CalendarViewModel for kind 1.
     */
    public final Object $state;
    /**
     * A ScreenState for kind 0, a ScreenArgs for kind 1.
     */
    public final Object $screenState;
    /**
     * A MonthControlsState for kind 0, a String for kind 1.
     */
    public final Object $controls;
    public final Function0 $onClose;
    public final Function0 $onDismiss;
    public final Function1 $onSelected;
    /**
     * Typed as a plain Function so it can hold a one-argument function for kind 0 and a
     * four-argument function for kind 1.
     */
    public final Function $uiEvent;
    public final Function0 $title;
    /**
     * A one-argument function for kind 0, a two-argument function for kind 1.
     */
    public final Function $value;
    public final boolean $changed;
    public final boolean $changed1;
    /**
     * A HostActivity for kind 0, a no-argument function for kind 1.
     */
    public final Object $modifier;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ScreenContentLambda(PageSelection pageSelection, ScreenState screenState, MonthControlsState monthControlsState, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, Function1 function13, boolean z10, boolean z11, HostActivity hostActivity, int i10, int i11, int i12) {
        super(2);
        this.$kind = 0;
        this.$state = pageSelection;
        this.$screenState = screenState;
        this.$controls = monthControlsState;
        this.$onClose = function0;
        this.$onDismiss = function02;
        this.$onSelected = function1;
        this.$uiEvent = function12;
        this.$title = function03;
        this.$value = function13;
        this.$changed = z10;
        this.$changed1 = z11;
        this.$modifier = hostActivity;
        this.$$changed = i10;
        this.$$changed1 = i11;
        this.$$default = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Number) obj2).intValue();
                // Both kinds set the lowest bit of the first flag word only, and both pass
                // $$default unchanged.
                int changed = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeRuntime.updateChangedFlags(this.$$changed1);
                // Arguments are passed in the order the first constructor received them, so each
                // value reaches the parameter it came in for, whatever its field is named.
                StringResources.ScreenBody((PageSelection) this.$state, (ScreenState) this.$screenState, (MonthControlsState) this.$controls, this.$onClose, this.$onDismiss, this.$onSelected, (Function1) this.$uiEvent, this.$title, (Function1) this.$value, this.$changed, this.$changed1, (HostActivity) this.$modifier, composer, changed, changed1, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeRuntime.updateChangedFlags(this.$$changed1);
                // Likewise, this follows the second constructor's argument order exactly.
                CalendarScreens.CalendarScreen((CalendarViewModel) this.$state, this.$onClose, (ScreenArgs) this.$screenState, (String) this.$controls, this.$onSelected, this.$onDismiss, (Function4) this.$uiEvent, (Function2) this.$value, this.$title, (Function0) this.$modifier, this.$changed, this.$changed1, composer, changed, changed1, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda(CalendarViewModel calendarViewModel, Function0 function0, ScreenArgs screenArgs, String str, Function1 function1, Function0 function02, Function4 function4, Function2 function2, Function0 function03, Function0 function04, boolean z10, boolean z11, int i10, int i11, int i12) {
        super(2);
        this.$kind = 1;
        this.$state = calendarViewModel;
        this.$onClose = function0;
        this.$screenState = screenArgs;
        this.$controls = str;
        this.$onSelected = function1;
        this.$onDismiss = function02;
        this.$uiEvent = function4;
        this.$value = function2;
        this.$title = function03;
        this.$modifier = function04;
        this.$changed = z10;
        this.$changed1 = z11;
        this.$$changed = i10;
        this.$$changed1 = i11;
        this.$$default = i12;
    }
}
