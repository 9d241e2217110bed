/*
 * Stateless UiResult shared through one INSTANCE; equality falls back to identity.
 */
package app.calendar.coroutines;

public final class Idle extends UiResult {
    public static final Idle INSTANCE = new Idle();
}
