/*
 * Resume point for CalendarRepository.arrangeCells: invokeSuspend saves the resume value in
 * result, sets the sign bit of label to mark a resumption, and re-enters arrangeCells with this
 * same continuation.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeCellsContinuation extends ContinuationImpl {

    public int label;

    public final CalendarRepository repository;

    public Object result;

    public ArrangeCellsContinuation(CalendarRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeCells(this);
    }
}
