/*
 * Resume point for InteractiveFlow.collect. It stores the value it is resumed with, sets the sign
 * bit of label and re-enters collect with itself, so collect picks up where it suspended.
 */
package app.scaffold;

import app.interactive.InteractiveFlow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final InteractiveFlow $this_collect;

    public FlowCollectContinuation(InteractiveFlow flow, Continuation $completion) {
        super($completion);
        this.$this_collect = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.$this_collect.collect(null, this);
    }
}
