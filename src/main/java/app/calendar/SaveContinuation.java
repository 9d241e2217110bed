/*
 * Suspended state for CalendarRepository.save, carrying one untyped value and one string across
 * suspension.
 */
package app.calendar;

public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object value;
    public Object result;
    public String text;
    public int label;
    public final CalendarRepository owner;

    public SaveContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * save takes only this continuation, so on resume its value and text can come only from these
     * fields, and the awaited value from result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(this);
    }
}
