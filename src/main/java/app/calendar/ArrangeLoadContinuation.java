/*
 * Resume point for CalendarRepository.arrangeLoad: invokeSuspend saves the resume value in result,
 * sets label's sign bit to mark a resumption and re-enters arrangeLoad with this same
 * continuation.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeLoadContinuation extends ContinuationImpl {

    public int label;

    public final CalendarRepository repository;

    public Object result;

    public ArrangeLoadContinuation(CalendarRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeLoad(this);
    }
}
