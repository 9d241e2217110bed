/*
 * An empty base type for UI results; Idle and SuccessResult extend it here.
 */
package app.calendar.coroutines;

public abstract class UiResult {
}
