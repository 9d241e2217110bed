package app.routes;

import routes.CalendarRoutes;
import routes.Route;

/** The routes of {@link CalendarRoutes} under the name that the settings read them by. */
public final class ScreenRoutes {
    /**
     * Holds constants only and is never instantiated.
     */
    private ScreenRoutes() {}

    /**
     * The same Route object as in CalendarRoutes, not a copy.
     */
    public static final Route calendarSettings = CalendarRoutes.calendarSettings;
}
