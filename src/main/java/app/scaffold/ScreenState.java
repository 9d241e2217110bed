/*
 * Marker type for screen states, implemented by LoadingState, ErrorState and SuccessState.
 */
package app.scaffold;

public interface ScreenState {
}
