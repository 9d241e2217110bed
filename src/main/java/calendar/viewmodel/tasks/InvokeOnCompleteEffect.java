/*
 * Coroutine body that reads a progress State once and calls onComplete when the progress is
 * exactly 1.0. The check runs only when the effect is launched; nothing is retried or observed
 * afterwards, so progress that reaches 1.0 after the launch is seen only by a later launch.
 */
package calendar.viewmodel.tasks;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeOnCompleteEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onComplete;
    public final State progressState;

    public InvokeOnCompleteEffect(Function0 function0, State progressState2, Continuation continuation2) {
        super(2, continuation2);
        this.onComplete = function0;
        this.progressState = progressState2;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation2) {
        return new InvokeOnCompleteEffect(this.onComplete, this.progressState, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((InvokeOnCompleteEffect) this.create((CoroutineScope) coroutineScope, (Continuation<?>) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure((Object) object);
        // Exact float comparison: 0.999f does not trigger the callback and 1.0f does. The state
        // value must be a Number, or the cast throws.
        if (((Number) this.progressState.getValue()).floatValue() == 1.0f) {
            this.onComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
