/*
 * Resume point for CalendarRepository.arrangeContext: invokeSuspend saves the resume value in
 * result, sets label's sign bit to mark a resumption and re-enters arrangeContext with null for
 * both leading arguments. The context and name fields are never written here.
 */
package app.calendar;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrangeContextContinuation extends ContinuationImpl {
    public int label;
    public Context context;
    public String name;
    public final CalendarRepository repository;
    public Object result;

    public ArrangeContextContinuation(CalendarRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }


    @Override
    final public Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return this.repository.arrangeContext(null, null, this);
    }
}
