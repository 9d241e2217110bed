/*
 * Builds the display text for the date part of the last selection for a given calendar.
 * invokeSuspend asks the repository for a pair through getLastSelected and formats its second
 * element, a CalendarDate, with AccountApi.formatAirport. invoke builds a fresh instance through
 * create and runs it at once.
 */
package app.calendar;

import app.date.CalendarDate;

import java.util.Calendar;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LastSelectedDateFormatter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Calendar $calendar;

    public final AccountApi repository;

    public LastSelectedDateFormatter(AccountApi accountApi, Calendar calendar, Continuation continuation) {
        super(2, continuation);
        this.repository = accountApi;
        this.$calendar = calendar;
    }

    @Override
    public final Continuation create(Object continuation, Continuation obj) {
        return new LastSelectedDateFormatter(this.repository, this.$calendar, obj);
    }

    @Override
    public final Object invoke(Object continuation, Object obj) {
        return ((LastSelectedDateFormatter) create((CoroutineScope) continuation, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Only the second element of the pair is used here. The time formatter also reads the
        // first element, a Date.
        Pair lastSelected = this.repository.getLastSelected(this.$calendar);
        // When nothing was selected the pair is null, and an empty string is returned instead of
        // null.
        return lastSelected != null ? AccountApi.formatAirport((CalendarDate) lastSelected.getSecond()) : "";
    }
}
