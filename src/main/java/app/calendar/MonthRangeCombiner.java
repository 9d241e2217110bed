/*
 * Turns a month and a day map into range data. invoke casts its arguments to CalMonth and Map,
 * copies them into a fresh instance with the same two ints, settings, items and mode, and runs
 * invokeSuspend at once. invokeSuspend boxes the two ints into a Quadruple with the settings and
 * the month, and hands that together with the map to PreferenceStore.mapToMonthData. The outcome
 * and the item list then go to PreferenceStore.mapToRange. Both branches on mode do the same work.
 */
package app.calendar;

import util.Quadruple;
import app.util.PreferenceStore;

import com.velrobex.calendardatamodel.model.CalMonth;
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.ArrayList;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MonthRangeCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public CalMonth month;
    public Map days;
    /**
     * Any value other than 0 takes the second branch, and the copy made in invoke then stores 1.
     */
    public final int mode;
    public final int firstValue;
    public final int secondValue;
    public final AccountSettings accountSettings;
    public final ArrayList items;

    public MonthRangeCombiner(int firstValue, int secondValue, AccountSettings accountSettings, ArrayList arrayList, Continuation continuation, int mode) {
        super(3, continuation);
        this.mode = mode;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.accountSettings = accountSettings;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int mode = this.mode;
        // The arguments arrive month first and map second, which is the reverse of
        // MonthMapCombiner.
        CalMonth calMonth = (CalMonth)object;
        Map map = (Map)object2;
        Continuation continuation = (Continuation)object3;
        if (mode == 0) {
            AccountSettings accountSettings = this.accountSettings;
            ArrayList arrayList = this.items;
            // The mode is the last constructor argument and comes after the continuation.
            MonthRangeCombiner monthRangeCombiner = new MonthRangeCombiner(this.firstValue, this.secondValue, accountSettings, arrayList, continuation, 0);
            monthRangeCombiner.month = calMonth;
            monthRangeCombiner.days = map;
            return monthRangeCombiner.invokeSuspend(Unit.INSTANCE);
        } else {
            AccountSettings accountSettings = this.accountSettings;
            ArrayList arrayList = this.items;
            MonthRangeCombiner monthRangeCombiner = new MonthRangeCombiner(this.firstValue, this.secondValue, accountSettings, arrayList, continuation, 1);
            monthRangeCombiner.month = calMonth;
            monthRangeCombiner.days = map;
            return monthRangeCombiner.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // These are read once into locals because both branches below need all four values.
        ArrayList arrayList = this.items;
        AccountSettings accountSettings = this.accountSettings;
        int secondValue = this.secondValue;
        int firstValue = this.firstValue;
        if (this.mode == 0) {
            CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(object);
            CalMonth calMonth = this.month;
            Map map = this.days;
            Integer first = Boxing.boxInt(firstValue);
            Integer second = Boxing.boxInt(secondValue);
            // The Quadruple order is first, second, settings, month. For example, firstValue 3 and
            // secondValue 7 give (3, 7, settings, month).
            return PreferenceStore.mapToRange(PreferenceStore.mapToMonthData(new Quadruple(first, second, accountSettings, calMonth), map), arrayList);
        }
        // The mode-1 path repeats the mode-0 steps exactly, so its result matches for the same
        // inputs.
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        CalMonth calMonth = this.month;
        Map map = this.days;
        Integer first = Boxing.boxInt(firstValue);
        Integer second = Boxing.boxInt(secondValue);
        return PreferenceStore.mapToRange(PreferenceStore.mapToMonthData(new Quadruple(first, second, accountSettings, calMonth), map), arrayList);
    }
}
