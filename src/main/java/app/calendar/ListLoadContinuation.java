/*
 * Suspended state for CalendarRepository.loadList, keeping an ArrayList across suspension.
 */
package app.calendar;

import java.util.ArrayList;

public final class ListLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public ArrayList list;
    public int label;
    public final CalendarRepository owner;

    public ListLoadContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Re-enters loadList with a null first argument, so the saved list field is the state that
     * outlives suspension.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadList(null, this);
    }
}
