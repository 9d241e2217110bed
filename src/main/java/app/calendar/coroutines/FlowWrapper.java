/*
 * Marker interface with no members, implemented by DiscoverLoadingState and DiscoverTabRowState.
 */
package app.calendar.coroutines;

public interface FlowWrapper {
}
