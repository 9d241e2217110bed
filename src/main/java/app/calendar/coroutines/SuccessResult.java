/*
 * A UiResult variant wrapping one ResultData; its equality, hash code and string form all come
 * from that value.
 */
package app.calendar.coroutines;

public final class SuccessResult extends UiResult {
    public final ResultData data;

    public SuccessResult(ResultData data) {
        this.data = data;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.data, successResult.data);
    }

    public final int hashCode() {
        // Calls data.hashCode directly, so a null data makes this throw NullPointerException.
        return this.data.hashCode();
    }

    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
