/*
 * Suspend block that returns the discover data version from AppUtils.fetchDiscoverDataVersion, or
 * the string "0" when that call throws RemoteConfigException. create ignores the scope value and
 * builds a new lambda of arity 2. invoke runs that lambda at once, and it never suspends.
 */
package app.calendar;

import com.velrobex.remoteconfig.RemoteConfigException;

import app.util.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RemoteConfigLookupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public RemoteConfigLookupLambda(final int arity, final Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RemoteConfigLookupLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RemoteConfigLookupLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _arg) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(_arg);

        // Only RemoteConfigException is caught: its stack trace is printed and "0" is returned.
        // Any other exception reaches the caller.
        try {
            return AppUtils.fetchDiscoverDataVersion();
        } catch (RemoteConfigException e) {
            e.printStackTrace();
            return "0";
        }
    }
}
