/*
 * Restartable composable call that re-invokes StringResources.PagerBody with the month controls
 * state, pager state, callbacks, two boolean settings and host it captured. Each call sets the
 * lowest bit of the stored change flags through updateChangedFlags and passes the defaults mask
 * unchanged. The composer is the first argument; the second is read and ignored.
 */
package app.scaffold;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.calendar.coroutines.HostActivity;
import androidx.compose.foundation.pager.PagerState;
import runtime.ComposeRuntime;
import androidx.compose.runtime.Composer;
import screens.StringResources;

public final class ScreenLayoutComposable extends Lambda implements Function2 {
    public final MonthControlsUiState $state;
    public final PagerState $pagerState;
    public final Function1 $title;
    public final Function0 $onClose;
    public final Function1 $uiEvent;
    public final Function0 $onDismiss;
    public final Function1 $onSelected;
    public final boolean $changed;
    public final boolean $changed1;
    public final HostActivity $host;
    public final int $$changed;
    public final int $$default;

    /**
     * PagerBody receives every value in the order this constructor took them, so the first
     * Function1 stored in $title and the last one stored in $onSelected keep their positions. The
     * field names don't decide which parameter gets which value.
     */
    public ScreenLayoutComposable(MonthControlsUiState monthControlsState, PagerState pagerState, Function1 function1, Function0 function0, Function1 function12, Function0 function02, Function1 function13, boolean z10, boolean z11, HostActivity hostActivity, int i10, int i11) {
        super(2);
        this.$state = monthControlsState;
        this.$pagerState = pagerState;
        this.$title = function1;
        this.$onClose = function0;
        this.$uiEvent = function12;
        this.$onDismiss = function02;
        this.$onSelected = function13;
        this.$changed = z10;
        this.$changed1 = z11;
        this.$host = hostActivity;
        this.$$changed = i10;
        this.$$default = i11;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = ComposeRuntime.updateChangedFlags(this.$$changed | 1);
        StringResources.PagerBody(this.$state, this.$pagerState, this.$title, this.$onClose, this.$uiEvent, this.$onDismiss, this.$onSelected, this.$changed, this.$changed1, this.$host, composer, changed, this.$$default);
        return Unit.INSTANCE;
    }
}
