/*
 * Suspended state for the static CalendarRepository.loadCells. It keeps an iterator, the current
 * CalCell, a map, a result list, a Calendar and four flags, so an iteration interrupted by
 * suspension can continue from the iterator's position.
 */
package app.calendar;

import com.velrobex.calendardatamodel.model.CalCell;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public final class CellLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Iterator iterator;
    public CalCell calCell;
    public Map map;
    public CalendarRepository repository;
    public ArrayList list;
    public Calendar calendar;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public boolean fourthFlag;
    public Object result;
    public int label;

    public final CalendarRepository owner;

    public CellLoadContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * loadCells is static, so owner is passed explicitly; its three inputs are null on resume, and
     * their values survive only in the fields above.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return CalendarRepository.loadCells(this.owner, null, null, null, this);
    }
}
