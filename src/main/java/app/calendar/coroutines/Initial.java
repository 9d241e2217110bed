/*
 * Stateless DiscoverState shared through one INSTANCE, compared by identity.
 */
package app.calendar.coroutines;

public final class Initial extends DiscoverState {
    public static final Initial INSTANCE = new Initial();
}
