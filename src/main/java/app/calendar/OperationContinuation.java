/*
 * Suspended state for CalendarRepository.runOperation, holding only the awaited result and the
 * resume label.
 */
package app.calendar;

public final class OperationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CalendarRepository owner;
    public Object result;
    public int label;

    public OperationContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Re-enters runOperation with this continuation as its only argument; the value that resumed
     * it is left in result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.runOperation(this);
    }
}
