/*
 * Abstract base with no members, extended by DiscoverContentState.
 */
package app.calendar.coroutines;

public abstract class DiscoverState {
}
