package app.calendar;

/** The state of a data request: loaded, still loading, or failed. */
public enum ResultStatus {
    SUCCESS,
    LOADING,
    ERROR
}
