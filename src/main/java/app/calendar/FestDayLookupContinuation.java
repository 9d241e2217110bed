/*
 * Suspended state for CalendarRepository.lookupFestDay, carrying a string and a repository across
 * suspension.
 */
package app.calendar;

public final class FestDayLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String text;
    public CalendarRepository repository;
    public Object result;
    public int label;
    public final CalendarRepository owner;

    public FestDayLookupContinuation(CalendarRepository calendarRepository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = calendarRepository;
    }

    /**
     * lookupFestDay takes no argument besides this continuation, so the string survives suspension
     * only in text.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.lookupFestDay(this);
    }
}
