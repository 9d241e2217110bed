/*
 * Resume point for CalendarRepository.arrangeData: invokeSuspend saves the resume value in result,
 * sets label's sign bit to mark a resumption and re-enters arrangeData with two null arguments.
 * The data field is left untouched here.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeDataContinuation extends ContinuationImpl {

    public int label;

    public Object data;

    public final CalendarRepository repository;

    public Object result;

    public ArrangeDataContinuation(CalendarRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeData(null, null, this);
    }
}
