/*
 * Holds one composable wrapper around the menu icon content, created once when the class loads.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MenuComposableCache {
    public static final ComposableLambdaImpl menuComposable = new ComposableLambdaImpl(-1359294838, false, TopBarComposable.menuIconContent);
}
