package app.calendar;

/** The state of a data request: loaded, failed, or still loading (callers switch on this order). */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
