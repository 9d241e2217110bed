/*
 * Filters a list of birthdays down to those whose date key passes a shape check, keeping the input
 * order. create stores its first argument in play on a new instance, and invoke runs invokeSuspend
 * on that instance straight away and returns the filtered list. Nothing here suspends.
 */
package app.calendar.version;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.ResultKt;

public final class FilterValidBirthdays extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list to filter. It is set by create and read only in invokeSuspend.
     */
    public Object play;

    public FilterValidBirthdays(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FilterValidBirthdays filterValidBirthdays = new FilterValidBirthdays(2, continuation);
        filterValidBirthdays.play = obj;
        return filterValidBirthdays;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilterValidBirthdays) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A new list is always returned, so an empty input gives an empty list rather than null. A
        // null play throws NullPointerException when the loop starts.
        Collection validBirthdays = new ArrayList<>();
        for (Object item : (List) this.play) {
            // Every element must be a Birthday, or the cast throws ClassCastException.
            Birthday birthday = (Birthday) item;
            // Example: a key of eight spaces is dropped by the blank test, and a seven- or
            // nine-character key is dropped by the length test.
            String dateKey = birthday.getDateKey();
            // Only birthdays with a non-blank eight-character date key are kept.
            if (dateKey != null && !StringsKt.isBlank(dateKey) && birthday.getDateKey().length() == 8) {
                validBirthdays.add(item);
            }
        }
        return validBirthdays;
    }
}
