/*
 * Builds DataResult values: success leaves the exception null, error leaves the data null, and
 * failure simply calls error.
 */
package app.calendar;

public final class DataResultFactory {
    public static <T> DataResult<T> error(Exception exc) {
        return new DataResult<>(ResultStatus.ERROR, null, exc);
    }

    public static <T> DataResult<T> success(T obj) {
        return new DataResult<>(ResultStatus.SUCCESS, obj, null);
    }

    public static <T> DataResult<T> failure(Exception exc) { return error(exc); }
}
