/*
 * Turns a list of Birthday records into display items for one month. It keeps records whose
 * date-key month equals month, and expands a record whose content holds several '§'-joined entries
 * into one record per entry. Each record is then mapped through EventListUtils.toBirthdayItem with
 * the repository's context and year. The constructor captures month, year and repository, and
 * create copies them into each fresh instance, so every invocation uses the same values.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.birthday.Birthday;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.EventListUtils;

public final class BirthdayMonthLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object argument;
    /**
     * Compared with the integer parsed from date-key characters 4 and 5, so it must use the same
     * numbering as the stored keys.
     */
    public final int month;
    public final CalendarRepository repository;
    public final int year;

    public BirthdayMonthLambda(int i, int i2, CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.month = i;
        this.repository = calendarRepository;
        this.year = i2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        BirthdayMonthLambda birthdayMonthLambda = new BirthdayMonthLambda(this.month, this.year, this.repository, completion);
        birthdayMonthLambda.argument = obj;
        return birthdayMonthLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BirthdayMonthLambda) create((List) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Lg.d_2.I0(obj);
        List<Birthday> list = (List<Birthday>) this.argument;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        for (Object next : list) {
            // For a key like "19900315", the slice "03" parses to 3 and matches month 3. A
            // non-numeric slice gives null and the record is dropped, and a key shorter than six
            // characters throws.
            String substring = ((Birthday) next).getDateKey().substring(4, 6);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            Integer parsedMonth = kotlin.text.StringsKt.toIntOrNull(substring);
            if (parsedMonth != null && parsedMonth.intValue() == this.month) {
                arrayList2.add(next);
            }
        }
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Birthday birthday = (Birthday) it.next();
            String content = birthday.getContent();
            // several names on one date are stored joined by '§'
            if (Xh.j_2.Y0(content, "§")) {
                Iterator it2 = ((List<String>) sg.p_2.q1((Iterable) Xh.j_2.x1(birthday.getContent(), new String[]{"§"}))).iterator();
                while (it2.hasNext()) {
                    // Every entry keeps the original date key, so all of them stay on the same
                    // day.
                    arrayList.add(new Birthday(birthday.getDateKey(), (String) it2.next()));
                }
            } else {
                arrayList.add(birthday);
            }
        }
        ArrayList items = new ArrayList(sg.r_2.r0(arrayList, 10));
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Birthday birthday2 = (Birthday) it3.next();
            // The same year goes to every item, whatever year its date key carries.
            items.add(EventListUtils.toBirthdayItem(birthday2, CalendarRepositoryKt.getContext(this.repository), this.year));
        }
        return items;
    }
}
