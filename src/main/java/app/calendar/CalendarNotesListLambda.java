/*
 * Suspend lambda that drops the keys of a map and returns its values as an ArrayList of
 * CalendarNotes2, in the map's own iteration order; invoke builds a fresh instance per call
 * through create.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.model.CalendarNotes2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class CalendarNotesListLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        CalendarNotesListLambda calendarNotesListLambda = new CalendarNotesListLambda(2, completion);
        calendarNotesListLambda.argument = obj;
        return calendarNotesListLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CalendarNotesListLambda) create((Map) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lg.d_2.I0(obj);
        Map map = (Map) this.argument;
        // Sized to map.size() because each entry adds exactly one element; an empty map yields an
        // empty list.
        ArrayList arrayList = new ArrayList(map.size());
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            // A value of any other type throws ClassCastException here, while null values are
            // added as they are.
            arrayList.add(((CalendarNotes2) ((Map.Entry) it.next()).getValue()));
        }
        return arrayList;
    }

    public CalendarNotesListLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
