package screens;

import routes.CalendarRoutes;
import routes.Route;

/**
 * The routes of {@link CalendarRoutes} under the names that the navigator reads them by: its
 * calendar cell routes ("/year/month[/day]") are the graph's month routes.
 */
public final class Screens {
    /**
     * This class has no instances; it only holds the route aliases.
     */
    private Screens() {}

    /**
     * These are the same Route objects as CalendarRoutes', read under these names.
     */
    public static final Route calendar = CalendarRoutes.month;
    public static final Route notes = CalendarRoutes.notes;
    public static final Route settings = CalendarRoutes.settings;
}
