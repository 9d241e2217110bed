package screens;

import routes.CalendarRoutes;
import routes.Route;

/** The routes of {@link CalendarRoutes} under the name that the navigator reads them by. */
public final class Screens {
    private Screens() {}

    public static final Route calendar = CalendarRoutes.calendar;
    public static final Route notes = CalendarRoutes.notes;
    public static final Route settings = CalendarRoutes.settings;
}
