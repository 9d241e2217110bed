/*
 * Converts a list of NcCalendarEvent into event items as a coroutine step. invoke binds the list
 * to a new instance through create. invokeSuspend then maps each element with
 * EventListUtils.toEventItem, using this$0.context, and returns the new list without suspending.
 */
package app.calendar;

import app.util.EventListUtils;
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EventMappingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final AccountApi this$0;

    public EventMappingContinuation(AccountApi repository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = repository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EventMappingContinuation eventMappingContinuation = new EventMappingContinuation(this.this$0, continuation);
        eventMappingContinuation.L$0 = obj;
        return eventMappingContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventMappingContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        Lg.d_2.I0(obj);
        Iterable<NcCalendarEvent> list = (List) this.L$0;
        // collectionSizeOrDefault returns the list's own size here because the argument is a List,
        // so the ArrayList is presized exactly; the default of 10 applies only to iterables that
        // are not collections. An empty input gives an empty result.
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Output order matches input order, one item per event, and duplicate events in the input
        // stay duplicated.
        for (NcCalendarEvent ncCalendarEvent : list) {
            collection.add(EventListUtils.toEventItem(this.this$0.context, ncCalendarEvent));
        }
        return collection;
    }
}
