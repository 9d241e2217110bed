/*
 * Resume point for CalendarRepository.arrangeTimestamp: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeTimestamp with this
 * continuation. The timestamp field is not written here.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeTimestampContinuation extends ContinuationImpl {

    public int label;

    public long timestamp;

    public final CalendarRepository repository;

    public Object result;

    public ArrangeTimestampContinuation(CalendarRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeTimestamp(this);
    }
}
