/*
 * Error result for the UiResult family that wraps one message and compares, hashes and prints by
 * that message alone.
 */
package app.calendar.coroutines;

import app.ui.content.ResourceString;
import app.ui.content.TextSource;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorState2 extends UiResult {
    public final TextSource message;

    /**
     * Takes a ResourceString but stores it under the wider TextSource type.
     */
    public ErrorState2(ResourceString resourceString) {
        this.message = resourceString;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState2)) {
            return false;
        }
        ErrorState2 errorState2 = (ErrorState2) other;
        if (!Intrinsics.areEqual(this.message, errorState2.message)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        TextSource textSource = this.message;
        // A null message hashes to 0. This matches equals, where Intrinsics.areEqual treats two
        // null messages as equal.
        return textSource == null ? 0 : textSource.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as Error(message=...), not under the class name.
        return "Error(message=" + this.message + ")";
    }
}
