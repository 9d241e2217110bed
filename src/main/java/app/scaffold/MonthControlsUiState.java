package app.scaffold;

/**
 * Common type of the month controls states: LoadingUiState, MonthControlsSuccessState and
 * ErrorUiState.
 */
public interface MonthControlsUiState {}
