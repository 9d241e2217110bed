/*
 * Resume point for CalendarRepository.arrangeState: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeState with this
 * continuation. The source field is not written here.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeStateContinuation extends ContinuationImpl {

    public int label;

    public final CalendarRepository repository;

    public CalendarRepository source;

    public Object result;

    public ArrangeStateContinuation(CalendarRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeState(this);
    }
}
