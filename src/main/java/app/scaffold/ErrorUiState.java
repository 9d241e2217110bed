/*
 * Month-controls error state with no data: every instance equals every other, hashes to 0 and
 * prints the same text.
 */
package app.scaffold;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorUiState implements MonthControlsUiState {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorUiState)) {
            return false;
        }
        // Comparing two nulls always passes, so only the type check decides equality.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "Error(message=null)";
    }
}
