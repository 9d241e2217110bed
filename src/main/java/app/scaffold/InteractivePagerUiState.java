/*
 * Pager state type: IdleUiState before data, then PagerSuccessState.
 */
package app.scaffold;

public interface InteractivePagerUiState {}
