/*
 * Stateless DiscoverState kept as one shared INSTANCE, compared by identity.
 */
package app.calendar.coroutines;

public final class Loading extends DiscoverState {
    public static final Loading INSTANCE = new Loading();
}
