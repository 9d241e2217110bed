/*
 * Suspended state for CalendarRepository.delete, keeping one untyped value across suspension
 * beside the result and label.
 */
package app.calendar;

public final class DeleteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public Object value;
    public int label;
    public final CalendarRepository owner;

    public DeleteContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Re-enters delete with only this continuation, so the resumed call has no inputs other than
     * these fields.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.delete(this);
    }
}
