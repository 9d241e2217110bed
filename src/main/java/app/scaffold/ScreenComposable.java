/*
 * Restartable composable call that re-invokes one of two screen functions with the arguments
 * captured at construction. The constructor taking a ScreenModel sets $kind to 1, which leads to
 * ScreenComponents.ScreenContent. The constructor taking a Modifier sets $kind to 0, which leads
 * to StringResources.PagerHeader. Several fields are typed Object or as a general function and
 * hold different things per kind, so the casts in invoke are valid only for the kind the instance
 * was built with.
 */
package app.scaffold;

import components.ScreenComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.calendar.coroutines.HostActivity;
import models.ScreenModel;
import androidx.compose.foundation.pager.PagerState;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import screens.StringResources;
import androidx.compose.ui.Modifier;

public final class ScreenComposable extends Lambda implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1. It decides both the target call and how the shared
     * fields are cast.
     */
    public final int $kind;
    /**
     * A Modifier for kind 0, a ScreenModel for kind 1.
     */
    public final Object $modifier;
    public final Function0 $onClose;
    public final Function1 $onSelected;
    public final Function0 $onDismiss;
    public final Function1 $uiEvent;
    /**
     * A MonthControlsState for kind 0, a two-argument content function for kind 1.
     */
    public final Object $content;
    public final Function1 $title;
    /**
     * A PagerState for kind 0, a one-argument function for kind 1.
     */
    public final Object $value;
    /**
     * A HostActivity for kind 0, a no-argument function for kind 1.
     */
    public final Object $host;
    public final boolean $changed;
    public final boolean $changed1;
    /**
     * These two change-flag words and the defaults mask are handed on to the target call each time
     * it runs.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    public ScreenComposable(ScreenModel screenModel, Function0 function0, Function1 function1, Function0 function02, Function1 function12, Function2 function2, Function1 function13, Function1 function14, Function0 function03, boolean z10, boolean z11, int i10, int i11, int i12) {
        super(2);
        this.$kind = 1;
        this.$modifier = screenModel;
        this.$onClose = function0;
        this.$onSelected = function1;
        this.$onDismiss = function02;
        this.$uiEvent = function12;
        this.$content = function2;
        this.$title = function13;
        this.$value = function14;
        this.$host = function03;
        this.$changed = z10;
        this.$changed1 = z11;
        this.$$changed = i10;
        this.$$changed1 = i11;
        this.$$default = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.$kind;
        // The composer arrives as the first argument; the second argument is read as a number and
        // then ignored in both branches.
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0: {
                ((Number) obj2).intValue();
                // The lowest bit is set in the first word before updateChangedFlags, while the
                // second word goes through without it.
                int changed = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeRuntime.updateChangedFlags(this.$$changed1);
                StringResources.PagerHeader((Modifier) this.$modifier, (MonthControlsState) this.$content, (PagerState) this.$value, this.$onSelected, this.$onClose, this.$uiEvent, this.$onDismiss, this.$title, this.$changed, this.$changed1, (HostActivity) this.$host, composer, changed, changed1, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) obj2).intValue();
                int changed = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
                int changed1 = ComposeRuntime.updateChangedFlags(this.$$changed1);
                ScreenComponents.ScreenContent((ScreenModel) this.$modifier, this.$onClose, this.$onSelected, this.$onDismiss, this.$uiEvent, (Function2) this.$content, this.$title, (Function1) this.$value, (Function0) this.$host, this.$changed, this.$changed1, composer, changed, changed1, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenComposable(Modifier modifier, MonthControlsState monthControlsState, PagerState pagerState, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function1 function13, boolean z10, boolean z11, HostActivity hostActivity, int i10, int i11, int i12) {
        super(2);
        this.$kind = 0;
        this.$modifier = modifier;
        this.$content = monthControlsState;
        this.$value = pagerState;
        this.$onSelected = function1;
        this.$onClose = function0;
        this.$uiEvent = function12;
        this.$onDismiss = function02;
        this.$title = function13;
        this.$changed = z10;
        this.$changed1 = z11;
        this.$host = hostActivity;
        this.$$changed = i10;
        this.$$changed1 = i11;
        this.$$default = i12;
    }
}
