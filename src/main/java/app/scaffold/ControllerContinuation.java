/*
 * Resume point for MultiFlowCollector.collect. It stores the resumed value, sets the sign bit of
 * label and calls collect again with itself, so collect continues with the stored result rather
 * than starting over.
 */
package app.scaffold;

import app.calendar.flows.MultiFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MultiFlowCollector $this_collect;

    public ControllerContinuation(MultiFlowCollector collector, Continuation $completion) {
        super($completion);
        this.$this_collect = collector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.$this_collect.collect(null, this);
    }
}
