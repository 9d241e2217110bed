/*
 * Continuation for loadPlain, which takes no argument other than the continuation. On resumption
 * it records the outcome, flags label and calls loadPlain with itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlainContinuation extends ContinuationImpl {
    /**
     * This class neither writes nor reads this field itself.
     */
    public AccountApi savedRepository;
    public Object result;
    public int label;
    public final AccountApi repository;

    public PlainContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPlain(this);
    }
}
