/*
 * Builds display text for the last selection for a calendar, like the date formatter, but it uses
 * both parts of the pair. The CalendarDate in the second slot is formatted by
 * AccountApi.formatAirport, and the Date in the first slot goes to a helper with the pattern "h:mm
 * a". A three-space string is passed along with both. invoke creates a fresh instance through
 * create and runs it at once.
 */
package app.calendar;

import app.date.CalendarDate;

import java.util.Calendar;
import java.util.Date;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LastSelectedTimeFormatter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountApi repository;
    public final Calendar $calendar;

    public LastSelectedTimeFormatter(AccountApi accountApi, Calendar calendar, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
        this.$calendar = calendar;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LastSelectedTimeFormatter(this.repository, this.$calendar, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LastSelectedTimeFormatter)this.create(((CoroutineScope)object), ((Continuation)object2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // A null pair gives an empty string, and neither helper in the branch below is called.
        Pair lastSelected = this.repository.getLastSelected(this.$calendar);
        // Formatted date followed by the time of day
        return lastSelected == null ? ""
                : com.huawei.openalliance.ad.ppskit.a_2.r(AccountApi.formatAirport((CalendarDate) lastSelected.getSecond()), "   ",
                android.support.v4.media.a_2.D((Date) lastSelected.getFirst(), "h:mm a"));
    }
}
