/*
 * Navigation destination for route "years"; INSTANCE is the shared value.
 */
package app.ui.home;

public final class YearsRoute extends NavRoute {
    public static final YearsRoute INSTANCE = new YearsRoute("years");

    public YearsRoute(String s) {
        super(s);
    }
}
