/*
 * A DiscoverState variant carrying one Throwable, with equality, hashing and a printed form built
 * only from that field.
 */
package app.calendar.coroutines;

public final class ErrorState3 extends DiscoverState {
    public final Throwable exception = null;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState3)) {
            return false;
        }
        ErrorState3 errorState3 = (ErrorState3) other;
        // Intrinsics.areEqual is null-safe, so two null exceptions compare as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.exception, errorState3.exception);
    }

    public final int hashCode() {
        Throwable th = this.exception;
        return th == null ? 0 : th.hashCode();
    }

    public final String toString() {
        return "Error(exception=" + this.exception + ")";
    }
}
