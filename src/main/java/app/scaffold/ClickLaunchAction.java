package app.scaffold;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;

/**
 * Click action: it runs the callback, then launches a delay task on the scope. $$dirty 0 picks the
 * first-offset task, and anything else picks the second.
 */
public final class ClickLaunchAction extends Lambda implements Function0 {
    public final int $$dirty;
    public final Function0 $onSelected;
    public final CoroutineScope $scope;
    public final PagerState $uiEvent;
    public final MonthControlsState $value;

    public ClickLaunchAction(Function0 function0, CoroutineScope coroutineScope, PagerState pagerState, MonthControlsState monthControlsState, int i10) {
        super(0);
        this.$$dirty = i10;
        this.$onSelected = function0;
        this.$scope = coroutineScope;
        this.$uiEvent = pagerState;
        this.$value = monthControlsState;
    }

    @Override
    public final Object invoke() {
        switch (this.$$dirty) {
            case 0:
                // The callback runs synchronously before the coroutine is launched, so it always
                // happens before the task starts.
                this.$onSelected.invoke();
                BuildersKt.launch(this.$scope, null, null, new DelayByFirstOffsetTask(this.$uiEvent, this.$value, null), 3);
                return Unit.INSTANCE;
            default:
                this.$onSelected.invoke();
                BuildersKt.launch(this.$scope, null, null, new DelayBySecondOffsetTask(this.$uiEvent, this.$value, null), 3);
                return Unit.INSTANCE;
        }
    }
}
