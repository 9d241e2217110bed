package app.calendar;

public final class DataResultFactory {
    /**
     * An error result never carries data.
     */
    public static DataResult error(Exception exc) {
        return new DataResult(ResultStatus.ERROR, null, exc);
    }

    /**
     * A success result never carries an exception.
     */
    public static DataResult success(Object obj) {
        return new DataResult(ResultStatus.SUCCESS, obj, null);
    }
}
