/*
 * Singleton initial pager state, shown until the year flow first emits.
 */
package app.scaffold;

public final class IdleUiState implements InteractivePagerUiState {
    public static final IdleUiState INSTANCE = new IdleUiState();
}
