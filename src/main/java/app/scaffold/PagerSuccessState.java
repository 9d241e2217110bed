/*
 * Pager state carrying the tab row data; equality and hashing delegate to that data, so an
 * unchanged tab row gives an equal state.
 */
package app.scaffold;

import kotlin.jvm.internal.Intrinsics;

public final class PagerSuccessState implements InteractivePagerUiState {
    public final InteractivePagerScrollableTabRowUiData data;

    public PagerSuccessState(InteractivePagerScrollableTabRowUiData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PagerSuccessState)) {
            return false;
        }
        PagerSuccessState pagerSuccessState = (PagerSuccessState) other;
        if (!Intrinsics.areEqual(this.data, pagerSuccessState.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Requires non-null data, which the constructor does not check.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // Uses the same "Success" prefix as the month-controls success state, so the text alone
        // does not tell the two apart.
        return "Success(data=" + this.data + ")";
    }
}
