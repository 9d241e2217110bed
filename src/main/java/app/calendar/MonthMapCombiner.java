/*
 * Combines a map of days and a CalMonth with fixed account settings and an item list into one
 * Quadruple, acting as a three-argument suspending function. invoke casts its first two arguments
 * to Map and CalMonth, puts them into a fresh instance that shares the same settings and list, and
 * runs invokeSuspend at once. That method packs map, month, settings and items in that order.
 */
package app.calendar;

import util.Quadruple;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MonthMapCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Map days;
    public CalMonth month;
    public final AccountSettings accountSettings;
    public final ArrayList items;

    public MonthMapCombiner(AccountSettings accountSettings, ArrayList arrayList, Continuation continuation) {
        super(3, continuation);
        this.accountSettings = accountSettings;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Map map = (Map)object;
        CalMonth calMonth = (CalMonth)object2;
        Continuation continuation = (Continuation)object3;
        // A new instance per call keeps each invocation's days and month on its own object, so
        // calls do not overwrite each other's fields.
        MonthMapCombiner monthMapCombiner = new MonthMapCombiner(this.accountSettings, this.items, continuation);
        monthMapCombiner.days = map;
        monthMapCombiner.month = calMonth;
        return monthMapCombiner.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        Map map = this.days;
        CalMonth calMonth = this.month;
        // No suspension happens, so the Quadruple is returned directly to the caller of invoke.
        return new Quadruple(map, calMonth, this.accountSettings, this.items);
    }
}
