/*
 * Singleton initial month-controls state, held until the selection flow first emits.
 */
package app.scaffold;

public final class LoadingUiState implements MonthControlsUiState {
    public static final LoadingUiState INSTANCE = new LoadingUiState();
}
