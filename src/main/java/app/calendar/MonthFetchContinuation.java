/*
 * Resumption state for fetchMonth, which saves no locals. It keeps only the outcome in result and
 * a label before calling fetchMonth again with itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MonthFetchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountApi repository;

    public MonthFetchContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes here, and the step number in the lower bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchMonth(null, this);
    }
}
