/*
 * Navigation destination for route "discover"; INSTANCE is the shared value.
 */
package app.ui.home;

public final class DiscoveryRoute extends NavRoute {
    public static final DiscoveryRoute INSTANCE = new DiscoveryRoute("discover");

    public DiscoveryRoute(String s) {
        super(s);
    }
}
