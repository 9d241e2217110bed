/*
 * Coroutine body that writes false into a shared boolean MutableState and finishes at once, with
 * no suspension point. create binds a fresh instance holding the same state to a new continuation,
 * and invoke runs create and then invokeSuspend, so each launch gets its own instance while all of
 * them write to the one flagState passed in.
 */
package calendar.viewmodel.tasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with whoever created the effect; this class only ever writes false to it.
     */
    public final androidx.compose.runtime.MutableState flagState;

    public ClearFlagEffect(androidx.compose.runtime.MutableState appScope, Continuation continuation2) {
        super(2, continuation2);
        this.flagState = appScope;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation2) {
        return new ClearFlagEffect(this.flagState, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ClearFlagEffect) this.create((CoroutineScope) coroutineScope, (Continuation<?>) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so in that case the flag is not written.
        ResultKt.throwOnFailure((Object) object);
        this.flagState.setValue(Boxing.boxBoolean(false));
        return Unit.INSTANCE;
    }
}
