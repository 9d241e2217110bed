/*
 * Holds one shared Route per destination of the main screen's navigation graph. Each is built
 * once, when the class is initialised, and callers reach a destination through these static
 * fields.
 */
package routes;

/** The calendar routes of the main screen's navigation graph (the tab routes are in app.ui.home). */
public final class CalendarRoutes {
    /**
     * The private constructor keeps the class a holder of constants that is never instantiated.
     */
    private CalendarRoutes() {}

    /**
     * Each field gets a different string, so no two fields name the same route.
     */
    public static final Route main = new Route("main");
    public static final Route calendar = new Route("calendar");
    public static final Route month = new Route("month");
    public static final Route pages = new Route("pages");
    public static final Route yearPages = new Route("yearPages");
    public static final Route datePages = new Route("datePages");
    public static final Route message = new Route("message");
    public static final Route notes = new Route("notes");
    public static final Route noteSheet = new Route("noteSheet");
    public static final Route reminderSettings = new Route("reminderSettings");
    public static final Route noteSettings = new Route("noteSettings");
    public static final Route today = new Route("today");
    public static final Route todayList = new Route("todayList");
    public static final Route settings = new Route("settings");
    public static final Route calendarSettings = new Route("calendarSettings");
    public static final Route birthday = new Route("birthday");
    public static final Route homeSettings = new Route("homeSettings");
    public static final Route holiday = new Route("holiday");
}
