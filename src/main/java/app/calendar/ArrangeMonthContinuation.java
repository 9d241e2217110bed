/*
 * Resume point for CalendarRepository.arrangeMonth: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeMonth with null and
 * false as its arguments. The source and force fields are not written here.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeMonthContinuation extends ContinuationImpl {

    public int label;

    public final CalendarRepository repository;

    public CalendarRepository source;

    public Object result;

    public boolean force;

    public ArrangeMonthContinuation(CalendarRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeMonth(null, false, this);
    }
}
