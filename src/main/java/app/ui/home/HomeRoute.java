/*
 * Navigation destination for route "home"; INSTANCE is the shared value.
 */
package app.ui.home;

public final class HomeRoute extends NavRoute {
    public static final HomeRoute INSTANCE = new HomeRoute("home");

    public HomeRoute(String s) {
        super(s);
    }
}
