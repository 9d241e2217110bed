/*
 * Stateless singleton FlowWrapper, compared by identity since it overrides no equals.
 */
package app.calendar.coroutines;

public final class DiscoverLoadingState implements FlowWrapper {
    public static final DiscoverLoadingState INSTANCE;

    static {
        INSTANCE = new DiscoverLoadingState();
    }
}
