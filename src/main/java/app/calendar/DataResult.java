/*
 * Immutable outcome of a data operation: a ResultStatus, the payload on success and the exception
 * on failure, with value equality over all three. Instances come from the static success and
 * failure helpers, which delegate to DataResultFactory.
 */
package app.calendar;

public final class DataResult<T> {
    public static final DataResultFactory Companion = new DataResultFactory();
    public final T data;
    public final Exception exception;
    public final ResultStatus status;

    public DataResult(ResultStatus resultStatus, T obj, Exception exc) {
        this.status = resultStatus;
        this.data = obj;
        this.exception = exc;
    }

    /**
     * Yields status SUCCESS with a null exception; a null payload still counts as a success.
     */
    public static <T> DataResult<T> success(T data) { return DataResultFactory.success(data); }

    /**
     * Typed as DataResult<Object>; the result has status ERROR and null data.
     */
    public static DataResult<Object> failure(Exception exc) { return DataResultFactory.error(exc); }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataResult)) {
            return false;
        }
        DataResult dataResult = (DataResult) obj;
        if (this.status != dataResult.status) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, dataResult.data)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.exception, dataResult.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes status, data and exception with a multiplier of 31; null data or exception counts
        // as 0, but a null status would throw NullPointerException.
        int hashCode = (this.status.hashCode() * 31) + (this.data == null ? 0 : this.data.hashCode());
        int i = hashCode * 31;
        Exception exc = this.exception;
        return i + (exc != null ? exc.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DataResult(status=" + this.status + ", data=" + this.data + ", exception=" + this.exception + ')';
    }
}
