/*
 * Suspend lambda of five lists plus a continuation. It merges the two fest-day lists, drops days
 * that have passed, and passes the other three lists through untouched inside a Quadruple. invoke
 * builds a fresh instance per call, stores the five lists in its fields and runs it at once.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.FestDay;

import java.util.ArrayList;
import java.util.List;

import util.Quadruple;

/**
 * Function6 because the sixth parameter is the continuation; the five data lists arrive as
 * firstFestDays, secondFestDays, reminders, holidays, then dynamicFestDays.
 */
public final class FestDayMergeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function6<Object, Object, Object, Object, Object, Object, Object> {
    public List firstFestDays;
    public List secondFestDays;
    public List reminders;
    public List holidays;
    public List dynamicFestDays;

    public FestDayMergeLambda(kotlin.coroutines.Continuation completion) {
        super(6, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        List list = (List) obj;
        List list2 = (List) obj2;
        List list3 = (List) obj3;
        List list4 = (List) obj4;
        List list5 = (List) obj5;
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj6;
        FestDayMergeLambda festDayMergeLambda = new FestDayMergeLambda(completion);
        festDayMergeLambda.firstFestDays = list;
        festDayMergeLambda.secondFestDays = list2;
        festDayMergeLambda.reminders = list3;
        festDayMergeLambda.holidays = list4;
        festDayMergeLambda.dynamicFestDays = list5;
        return festDayMergeLambda.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lg.d_2.I0(obj);
        List list = this.firstFestDays;
        List list2 = this.secondFestDays;
        List list3 = this.reminders;
        List list4 = this.holidays;
        List list5 = this.dynamicFestDays;
        ArrayList arrayList = new ArrayList();
        // Entries of the first list come before those of the second in the combined list.
        arrayList.addAll(list);
        arrayList.addAll(list2);
        Iterable<FestDay> mergedDays = (Iterable<FestDay>) sg.p_2.j1(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (FestDay festDay : mergedDays) {
            // Only days whose hasPassed is false are kept, so the first slot can be empty even
            // when both inputs are not.
            if (!festDay.hasPassed()) {
                arrayList2.add(festDay);
            }
        }
        // This slot order is what FestDayItemMapper reads: upcoming fest days, reminders, then the
        // two lists it passes to FestDayLists.combine.
        return new Quadruple(arrayList2, list3, list4, list5);
    }
}
