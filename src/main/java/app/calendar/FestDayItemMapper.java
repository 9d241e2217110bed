/*
 * Suspend lambda that turns a Quadruple into fest-day display items. The first slot holds fest
 * days and the second reminders; the first, third and fourth lists are combined through
 * FestDayLists.combine, and each chosen FestDay is mapped with FestDayItemKt.toFestDayItem. The
 * repository, text and locale are captured at construction and copied by create into each fresh
 * instance, so they stay the same for every invocation.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.FestDay;
import com.velrobex.yunocalendar.revamp.data.model.FestDayItemKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.festday.FestDayLists;
import util.Quadruple;

public final class FestDayItemMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CalendarRepository repository;
    public Object argument;
    public final String text;
    public final Locale locale;

    public FestDayItemMapper(CalendarRepository calendarRepository, String str, Locale locale, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = calendarRepository;
        this.text = str;
        this.locale = locale;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        FestDayItemMapper festDayItemMapper = new FestDayItemMapper(this.repository, this.text, this.locale, completion);
        festDayItemMapper.argument = obj;
        return festDayItemMapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FestDayItemMapper) create((Quadruple) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lg.d_2.I0(obj);
        Quadruple reminderTuple = (Quadruple) this.argument;
        // The slot order matches the Quadruple that FestDayMergeLambda builds: upcoming fest days,
        // reminders, holidays, then dynamic fest days.
        List festDays = (List) reminderTuple.getFirst();
        List reminders = (List) reminderTuple.getSecond();
        Iterable selected = (Iterable) sg.p_2.l1((Iterable) FestDayLists.combine(festDays, (List) reminderTuple.getThird(), (List) reminderTuple.getFourth()), 8);
        ArrayList arrayList = new ArrayList(sg.r_2.r0(selected, 10));
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            // Every item gets the whole reminders list, together with the repository's context,
            // text and locale.
            arrayList.add(FestDayItemKt.toFestDayItem((FestDay) it.next(), CalendarRepositoryKt.getContext(this.repository), this.text, this.locale, reminders));
        }
        return arrayList;
    }
}
