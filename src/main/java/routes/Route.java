package routes;

import app.ui.home.NavRoute;

/** A destination of the main screen's navigation graph, by its route string. */
public class Route extends NavRoute {
    /**
     * The string is handed to NavRoute unchanged, as the route the graph matches.
     */
    public Route(String route) {
        super(route);
    }
}
