/*
 * Zero-argument provider that reads the progress state at the moment it is called and returns that
 * value as a boxed Float.
 */
package calendar.viewmodel.tasks;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressValueLambda extends Lambda implements Function0 {
    public final int valueKind;
    public final State progressState;

    public ProgressValueLambda(State progressState, int n) {
        super(0);
        this.valueKind = n;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke() {
        switch (this.valueKind) {
            case 0:
                // Every valueKind returns the same value. A state that does not hold a Number
                // throws ClassCastException here.
                return ((Number)this.progressState.getValue()).floatValue();
            case 1:
                return ((Number)this.progressState.getValue()).floatValue();
            default:
                return ((Number)this.progressState.getValue()).floatValue();
        }
    }
}
