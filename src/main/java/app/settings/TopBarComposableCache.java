/*
 * Holds four composable wrappers, created once when the class loads, around the title, back,
 * navigation and action singletons of TopBarComposable, each under its own key. The menu wrapper
 * lives in MenuComposableCache.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TopBarComposableCache {
    public static final ComposableLambdaImpl titleComposable = new ComposableLambdaImpl(-1896702647, false, TopBarComposable.titleContent);
    public static final ComposableLambdaImpl backComposable = new ComposableLambdaImpl(117129923, false, TopBarComposable.backIconContent);
    public static final ComposableLambdaImpl navigationComposable = new ComposableLambdaImpl(-1771047541, false, TopBarComposable.navigationIconContent);
    public static final ComposableLambdaImpl actionComposable = new ComposableLambdaImpl(44439948, false, TopBarComposable.actionIconContent);
}
