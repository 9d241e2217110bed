/*
 * Suspended state for CalendarRepository.refreshMonth, keeping only the result and label.
 */
package app.calendar;

public final class MonthRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CalendarRepository owner;

    public MonthRefreshContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * On resume, zeros replace the three original int arguments, and this class has no fields to
     * keep them.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshMonth(0, 0, 0, this);
    }
}
