/*
 * Continuation for getLongWeekend with no saved locals. On resumption it keeps the outcome in
 * result and calls getLongWeekend on the repository with itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountApi repository;

    public RepositoryContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever getLongWeekend returns is passed straight back to the caller of invokeSuspend.
        return this.repository.getLongWeekend(this);
    }
}
