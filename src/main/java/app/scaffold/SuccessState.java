/*
 * Screen state holding loaded screen data, with value equality based on that data.
 */
package app.scaffold;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState implements ScreenState {

    public final ScreenData data;

    public SuccessState(ScreenData screenData) {
        this.data = screenData;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof SuccessState) && Intrinsics.areEqual(this.data, ((SuccessState) other).data);
    }

    @Override
    public final int hashCode() {
        // This calls hashCode on the data directly, so the data must be non-null here, while
        // equals accepts two nulls through areEqual.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ')';
    }
}
