/*
 * Resume point for CalendarRepository.arrangeRefresh: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeRefresh with false and
 * this continuation. The time, source and force fields are not written here.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeRefreshContinuation extends ContinuationImpl {

    public int label;

    public long time;

    public final CalendarRepository repository;

    public CalendarRepository source;

    public boolean force;

    public Object result;

    public ArrangeRefreshContinuation(CalendarRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeRefresh(false, this);
    }
}
