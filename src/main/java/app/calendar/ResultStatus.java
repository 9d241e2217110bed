package app.calendar;

/** The state of a data request: loaded, failed, or still loading (the order that CalendarArrangeLambda switches on). */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    /**
     * LOADING results never reach the home page's month grid, which waits for the other two.
     */
    LOADING
}
