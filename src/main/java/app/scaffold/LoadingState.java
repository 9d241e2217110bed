/*
 * Loading screen state with no data, shared through the single INSTANCE.
 */
package app.scaffold;

public final class LoadingState implements ScreenState {

    public static final LoadingState INSTANCE = new LoadingState();
}
