/*
 * Screen state carrying an error message, with value equality based on that message.
 */
package app.scaffold;

import kotlin.jvm.internal.Intrinsics;
import app.ui.content.ResourceString;

public final class ErrorState implements ScreenState {
    public final ResourceString message;

    public ErrorState(ResourceString resourceString) {
        this.message = resourceString;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two errors are equal when their messages are equal under areEqual, which also treats two
        // nulls as equal.
        return (other instanceof ErrorState) && Intrinsics.areEqual(this.message, ((ErrorState) other).message);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode on the message directly, so the message must be
        // non-null here.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + this.message + ')';
    }
}
