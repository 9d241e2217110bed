/*
 * Holds one composable wrapper around the shared ConfirmButtonContent, created once when the class
 * loads.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ConfirmButtonComposableCache {
    public static final ComposableLambdaImpl confirmComposable = new ComposableLambdaImpl(1957571554, false, ConfirmButtonContent.instance);
}
