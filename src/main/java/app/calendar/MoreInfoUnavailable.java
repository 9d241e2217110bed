/*
 * A coroutine body that always fails. invokeSuspend, reached through invoke after create builds a
 * fresh instance, first rethrows any failure passed in. Otherwise it throws an Exception whose
 * cause carries the message "More Info Data not available.". The catch passes either throwable
 * through rethrowUnchecked, so callers get the thrown object itself rather than a wrapper.
 */
package app.calendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MoreInfoUnavailable extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountApi repository;

    public MoreInfoUnavailable(AccountApi accountApi, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
    }

    @Override
    public final Continuation create(Object continuation, Continuation obj) {
        return new MoreInfoUnavailable(this.repository, obj);
    }

    @Override
    public final Object invoke(Object continuation, Object obj) {
        return ((MoreInfoUnavailable) create((CoroutineScope) continuation, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            throw new Exception(new Throwable("More Info Data not available."));
        } catch (Throwable throwable) {
            // rethrowUnchecked throws before returning, so this throw is never reached. It only
            // makes the catch block end in a throw.
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets a checked exception leave a method that declares none
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the throwable passes
        // through as it is.
        throw (T) thrown;
    }
}
