/*
 * Carries the saved repository, text and flag of a suspended loadFlag call, and on resumption
 * records the outcome and calls loadFlag again on repository2 with this continuation.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public String savedText;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final AccountApi repository2;

    public FlagContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository2 = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The stored result reaches loadFlag only through this object, because the call passes
        // nothing else but a false flag.
        return this.repository2.loadFlag(false, this);
    }
}
