package app.settings;

import composableinternal.ComposableLambdaImpl;

public abstract class MenuComposableCache {
    /**
     * The menu icon wrapper, with its own fixed key.
     */
    public static final ComposableLambdaImpl menuComposable = new ComposableLambdaImpl(-1359294838, false, TopBarComposable.menuIconContent);
}
