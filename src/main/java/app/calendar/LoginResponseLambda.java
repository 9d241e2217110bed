/*
 * Suspend block that wraps the login response, the repository and the persist flag in a new
 * LoginResponseTask, passes it to ei.H_2.C, then returns Unit. create copies the three values into
 * a fresh lambda and ignores the scope argument. invoke runs that copy at once and returns Unit
 * whatever invokeSuspend produced.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.remote.model.login.LoginApiResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean persist;
    public final LoginApiResponse response;
    public final CalendarRepository repository;

    public LoginResponseLambda(LoginApiResponse response, CalendarRepository repository, boolean persist, Continuation continuation) {
        super(2, continuation);
        this.response = response;
        this.repository = repository;
        this.persist = persist;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoginResponseLambda(this.response, this.repository, this.persist, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoginResponseLambda lambda = (LoginResponseLambda) create(scope, (Continuation) completion);
        // Only the side effect matters here; the value invokeSuspend returns is discarded.
        lambda.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object arg) {

        // coroutine state
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(arg);

        // The three fields go to the task unchanged, with null as its fourth argument.
        ei.H_2.C(new LoginResponseTask(this.response, this.repository, this.persist, null));
        return Unit.INSTANCE;
    }
}
