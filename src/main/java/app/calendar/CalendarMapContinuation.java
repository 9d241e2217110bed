/*
 * Computes the events of one Calendar from a map of existing events as a coroutine step. The
 * calendar is fixed when the object is built, while the map arrives on each call through invoke
 * and create. invokeSuspend hands both to AccountApi.eventsForCalendar and returns its result
 * unchanged, without suspending.
 */
package app.calendar;

import java.util.Calendar;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CalendarMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set at construction and copied into every instance create makes, so all calls through one
     * object work against the same calendar.
     */
    public final Calendar $colCalendar;
    public Object L$0;
    public final AccountApi this$0;

    public CalendarMapContinuation(AccountApi accountApi, Calendar calendar, Continuation continuation) {
        super(2, continuation);
        this.this$0 = accountApi;
        this.$colCalendar = calendar;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CalendarMapContinuation calendarMapContinuation = new CalendarMapContinuation(this.this$0, this.$colCalendar, continuation);
        calendarMapContinuation.L$0 = obj;
        return calendarMapContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarMapContinuation) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Lg.d_2.I0(obj);
        Map existingEvents = (Map) this.L$0;
        Calendar calendar = this.$colCalendar;
        this.this$0.getClass();
        // eventsForCalendar is called statically; the getClass call on this$0 above does not feed
        // into the result.
        return AccountApi.eventsForCalendar(calendar, existingEvents);
    }
}
