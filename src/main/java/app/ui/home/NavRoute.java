/*
 * Base for navigation destinations, holding the route string that subclasses pass up.
 */
package app.ui.home;

public abstract class NavRoute {
    public final String route;

    public NavRoute(String route) {
        this.route = route;
    }
}
