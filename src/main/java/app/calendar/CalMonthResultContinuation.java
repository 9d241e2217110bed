/*
 * Turns a possibly null CalMonth into a DataResult as one coroutine step. invoke binds the month
 * to a fresh instance through create, then runs invokeSuspend on it at once. invokeSuspend never
 * suspends: it returns success wrapping the month, or failure wrapping an Exception when the month
 * is null.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.CalMonth;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalMonthResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CalMonth argument that create stores on the fresh instance; invokeSuspend reads it
     * back, and it may be null.
     */
    public Object L$0;
    public final AccountApi this$0;

    public CalMonthResultContinuation(AccountApi accountApi, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountApi;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CalMonthResultContinuation calMonthResultContinuation = new CalMonthResultContinuation(this.this$0, continuation);
        calMonthResultContinuation.L$0 = obj;
        return calMonthResultContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalMonthResultContinuation) create((CalMonth) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Lg.d_2.I0(obj);
        CalMonth calMonth = (CalMonth) this.L$0;
        if (calMonth != null) {
            DataResult.Companion.getClass();
            return DataResultFactory.success(calMonth);
        }
        // A null month takes this path; the exception message comes from this$0.context.getString
        // with a fixed resource id, so its text depends on that context.
        DataResultFactory dataResultFactory = DataResult.Companion;
        Exception cause = new Exception(this.this$0.context.getString(2131951986));
        dataResultFactory.getClass();
        return DataResultFactory.failure(cause);
    }
}
