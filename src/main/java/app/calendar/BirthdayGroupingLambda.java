/*
 * Suspend lambda that groups a list of Birthday records into a HashMap keyed by characters 4 to 7
 * of each date key. invoke uses create to build a fresh instance holding the list, then runs it at
 * once, so one lambda object can be invoked repeatedly.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BirthdayGroupingLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        BirthdayGroupingLambda birthdayGroupingLambda = new BirthdayGroupingLambda(2, completion);
        birthdayGroupingLambda.argument = obj;
        return birthdayGroupingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BirthdayGroupingLambda) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lg.d_2.I0(obj);
        List<Birthday> list = (List<Birthday>) this.argument;
        HashMap hashMap = new HashMap();
        for (Birthday birthday : list) {
            // For a key like "19900315" this gives "0315", so birthdays with the same month and
            // day but different years share one list; a key shorter than eight characters throws
            // StringIndexOutOfBoundsException.
            String substring = birthday.getDateKey().substring(4, 8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // A missing key starts a new list, and putting the same list back is harmless; each
            // list keeps input order, but the map's key order is unspecified.
            ArrayList arrayList = (ArrayList) hashMap.get(substring);
            if (arrayList == null) {
                arrayList = new ArrayList();
            }
            arrayList.add(birthday);
            hashMap.put(substring, arrayList);
        }
        return hashMap;
    }

    public BirthdayGroupingLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }
}
