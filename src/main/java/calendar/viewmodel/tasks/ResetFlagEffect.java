/*
 * Coroutine body that sets a shared boolean MutableState to false once and completes without
 * suspending; its body matches ClearFlagEffect. create makes a new instance holding the same
 * flagState for each launch, and invoke chains create with invokeSuspend.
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

public final class ResetFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState flagState;

    public ResetFlagEffect(androidx.compose.runtime.MutableState appScope, Continuation continuation2) {
        super(2, continuation2);
        this.flagState = appScope;
    }

    @Override
    public final Continuation create(Object object, Continuation<?> continuation2) {
        return new ResetFlagEffect(this.flagState, continuation2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ResetFlagEffect) this.create((CoroutineScope) coroutineScope, (Continuation<?>) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown here, so in that case the flag keeps its previous
        // value.
        ResultKt.throwOnFailure((Object) object);
        this.flagState.setValue(Boxing.boxBoolean(false));
        return Unit.INSTANCE;
    }
}
