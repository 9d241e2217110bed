/*
 * Navigation destination for route "schedules"; INSTANCE is the shared value.
 */
package app.ui.home;

public final class SchedulesRoute extends NavRoute {
    public static final SchedulesRoute INSTANCE = new SchedulesRoute("schedules");

    public SchedulesRoute(String s) {
        super(s);
    }
}
