/*
 * Suspend filter that keeps only the fest days whose getMonth() equals the month given at
 * construction. create makes a new lambda with the same month and stores the input list in
 * festDays. invoke calls create and then runs invokeSuspend at once, which never suspends and
 * returns a new ArrayList.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FestDayMonthFilterLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object festDays;
    public final int month;

    public FestDayMonthFilterLambda(int month, Continuation completion) {
        super(2, completion);
        this.month = month;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FestDayMonthFilterLambda lambda = new FestDayMonthFilterLambda(this.month, completion);
        lambda.festDays = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object festDays, Object completion) {
        return ((FestDayMonthFilterLambda) create(festDays, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object _arg) {

        // coroutine state
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(_arg);

        List day = (List) this.festDays;
        Collection<FestDay> filtered = new ArrayList<FestDay>();

        // Input order is kept. With month 3, entries whose getMonth() is 3 pass and the rest are
        // dropped; an empty list yields an empty result. Each element is cast to FestDay.
        for(FestDay festDay : (Iterable<? extends FestDay>) day) {
            FestDay f = festDay;
            if(f.getMonth() == this.month) {
                filtered.add(festDay);
            }
        }

        return filtered;
    }
}
