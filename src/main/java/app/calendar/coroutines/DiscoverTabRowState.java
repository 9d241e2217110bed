/*
 * Wraps a YearActionsTabRowData as a FlowWrapper value, and equality, hashing and printing all
 * delegate to it.
 */
package app.calendar.coroutines;

import kotlin.jvm.internal.Intrinsics;

public final class DiscoverTabRowState implements FlowWrapper {
    public final YearActionsTabRowData data;

    public DiscoverTabRowState(final YearActionsTabRowData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoverTabRowState)) {
            return false;
        }
        final DiscoverTabRowState discoverTabRowState = (DiscoverTabRowState)other;
        // Intrinsics.areEqual treats two null data values as equal.
        return Intrinsics.areEqual(this.data, discoverTabRowState.data);
    }

    @Override
    public final int hashCode() {
        // data is dereferenced directly, so it must be non-null for hashing.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Success(data=");
        sb.append(this.data);
        sb.append(")");
        return sb.toString();
    }
}
