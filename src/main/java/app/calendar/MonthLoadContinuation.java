/*
 * Suspended state for the static CalendarRepository.loadMonthData. It holds an iterator, the
 * current CalCell, three maps, a Calendar, a list and four flags, so work interrupted
 * mid-iteration can continue from the iterator's position.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.CalCell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public final class MonthLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Iterator iterator;
    public CalCell calCell;
    public Map firstMap;
    public Map secondMap;
    public Map thirdMap;
    public CalendarRepository repository;
    public Calendar calendar;
    public ArrayList list;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public int label;

    public final CalendarRepository owner;

    public MonthLoadContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * owner is passed explicitly because loadMonthData is static; its five other arguments are
     * null on resume, so their values live only in the fields above.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return CalendarRepository.loadMonthData(this.owner, null, null, null, null, null, this);
    }
}
