/*
 * Keeps the repository and text saved across a suspended loadNamed call. On resumption it stores
 * the outcome, flags label and calls loadNamed again on repository2 with itself.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NamedContinuation extends ContinuationImpl {
    public AccountApi savedRepository;
    public String savedText;
    public Object result;
    public int label;
    public final AccountApi repository2;

    public NamedContinuation(AccountApi accountApi, Continuation continuation) {
        super(continuation);
        this.repository2 = accountApi;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // result is stored first, so it is already on this object when loadNamed receives it.
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.repository2.loadNamed(null, this);
    }
}
