/*
 * Continuation for loadProfile that holds one saved object. On resumption it records the outcome,
 * sets the sign bit of label and calls loadProfile again with itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    /**
     * This class neither writes nor reads this field itself.
     */
    public Object savedObject;
    public Object result;
    public int label;
    public final AccountApi repository;

    public ProfileContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadProfile(null, this);
    }
}
