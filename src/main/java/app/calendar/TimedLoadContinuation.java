/*
 * Suspended state for the static CalendarRepository.loadWithTimestamp, keeping a repository, a
 * long timestamp and one untyped value across suspension.
 */
package app.calendar;

public final class TimedLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final CalendarRepository owner;
    public Object result;
    public CalendarRepository repository;
    public long timestamp;
    public Object value;
    public int label;

    public TimedLoadContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * Passes owner explicitly and 0L in place of the timestamp argument, so the original timestamp
     * survives only in the timestamp field.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return CalendarRepository.loadWithTimestamp(this.owner, 0L, this);
    }
}
