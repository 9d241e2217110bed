/*
 * Continuation for measureTime that can keep a repository and three long values across the
 * suspension. On resumption it records the outcome, flags label and calls measureTime again with 0
 * and itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public long firstSavedValue;
    public long secondSavedValue;
    public long thirdSavedValue;
    public Object result;
    public int label;
    public final AccountApi repository;

    public TimedContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the sign bit, so the step number in the lower bits of label is kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.measureTime(0L, this);
    }
}
