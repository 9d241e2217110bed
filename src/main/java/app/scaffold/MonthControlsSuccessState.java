/*
 * Month-controls state carrying its data; equality and hashing delegate to that data, so equal
 * data yields an equal state.
 */
package app.scaffold;

import kotlin.jvm.internal.Intrinsics;

public final class MonthControlsSuccessState implements MonthControlsUiState {
    public final InteractivePagerCalendarMonthControlsUiData data;

    public MonthControlsSuccessState(InteractivePagerCalendarMonthControlsUiData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MonthControlsSuccessState)) {
            return false;
        }
        MonthControlsSuccessState success = (MonthControlsSuccessState) other;
        if (!Intrinsics.areEqual(this.data, success.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences data, so data must not be null even though the constructor accepts it
        // unchecked.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // The text starts with "Success" rather than the class name.
        return "Success(data=" + this.data + ")";
    }
}
