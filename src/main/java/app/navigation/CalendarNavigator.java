/*
 * Builds route strings for the calendar, notes and settings screens and hands them to
 * navController, choosing navigation options from what the back stack already holds. The calendar
 * and notes methods first inspect the previous back stack entry for a route to pass into
 * RouteNavOptions. They then navigate inside a try that logs any IllegalStateException and records
 * it with CrashReporter. When navController is null, each navigation method only logs a failure,
 * so the field must be assigned before navigation can work. A separate listener list receives the
 * strings broadcast through sendEvent.
 */
package app.navigation;

import actions.NavigatorNavOptions;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.logging.AdsLogger;

import options.RouteNavOptions;

import app.util.CrashReporter;

import screens.Screens;

public final class CalendarNavigator {
    
    /**
     * Assigned from outside; every navigation method checks it for null and, while it is unset,
     * logs a failure instead of navigating.
     */
    public NavHostController navController = null;
    
    /**
     * Navigates to a month route when dayOfMonthCalendar is -1 and to a day route otherwise,
     * appending the numbers as passed: year Y, month M and day D give Screens.calendar.route +
     * "/Y/M/D". No shift is made between zero-based and one-based months.
     */
    public final void navigateToCellDetails(
        int calYear,
        int calMonth,
        int dayOfMonthCalendar
    ) {
        
        String fullMessage =
            "navigateToCalendarCellDetails year: " + calYear +
            "  month: " + calMonth +
            "  day: " + dayOfMonthCalendar;
        
        AdsLogger.log(fullMessage);
        
        // Stays null unless the previous entry is a calendar route with three slashes after the
        // calendar part. It is passed to RouteNavOptions for the month navigation and for the
        // non-popping day navigation.
        String previousRoute = null;
        if(navController!=null) {
            NavBackStackEntry previousBackStackEntry;
            previousBackStackEntry = navController.getPreviousBackStackEntry();
            if(previousBackStackEntry!=null){
    
                String message = "navigateToCalendarCellDetails previousBackStackEntry destination route: ";
                String fullMessage2 = message + previousBackStackEntry.getDestination().getRoute();
                AdsLogger.log(fullMessage2);
    
                // Counts the slashes left after every occurrence of the calendar route is removed.
                // The calendar route followed by three slash-separated segments gives 3, while a
                // month route with two segments gives 2 and is ignored.
                int numOfBackslashInPreviousDestinationRoute = 0;
                if( previousBackStackEntry.getDestination().getRoute()!=null ){
                    String routeStr = previousBackStackEntry.getDestination().getRoute();
                    String calendarRoute = Screens.calendar.route;
                    // The substring test is case-sensitive, and any route that merely contains the
                    // calendar route text also reaches the slash count.
                    if(StringsKt.contains(routeStr, calendarRoute, false)){
                        String previousDestinationRoute = previousBackStackEntry.getDestination().getRoute();
                        String calendarRoute2 = Screens.calendar.route;
                        String replace = StringsKt.replace(previousDestinationRoute, calendarRoute2, "", false);
                        String previousDestinationRouteWithoutCalendarRoute = replace;
                        for (int i = 0; i < previousDestinationRouteWithoutCalendarRoute.length(); i++) {
                            if (previousDestinationRouteWithoutCalendarRoute.charAt(i) == '/'){
                                numOfBackslashInPreviousDestinationRoute++;
                            }
                        }
                        // Three slashes: the route already holds year, month and day
                        if( numOfBackslashInPreviousDestinationRoute==3 ){
                            previousRoute = previousBackStackEntry.getDestination().getRoute();
                        }
                    }
                }
            }
        }
        
        // Serves as a success flag: it becomes Unit.INSTANCE only after navigate returns, so a
        // null value at the check below means navController was null.
        Unit unit = null;
        if(dayOfMonthCalendar == -1){
            // Month only
            try {
                if(navController!=null) {
                    String calendarRoute = Screens.calendar.route;
                    String navigationPath = calendarRoute + "/" + calYear + "/" + calMonth;
                    RouteNavOptions navigateOptions = new RouteNavOptions(previousRoute, 12);
                    // Only an IllegalStateException from navigate is caught below; any other
                    // exception type reaches the caller.
                    navController.navigate(navigationPath, navigateOptions);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    String fullMessage2 =
                        "Fail to navigate to Interactive Screen year: " + calYear +
                        "  month: " + calMonth +
                        "  because navController is NULL";
                    AdsLogger.log(fullMessage2);
                }
            } catch (IllegalStateException e){
                // Logs the year and month, prints the stack trace and records the exception, then
                // returns normally, so the caller never sees the failure.
                String errorMsg = e.getMessage();
                String fullMessage2 =
                    "Fail to navigate to Interactive Screen year: " + calYear +
                    "  month: " + calMonth +
                    "  because of error: " + errorMsg;
                AdsLogger.log(fullMessage2);
                e.printStackTrace();
                CrashReporter.recordException(e);
            }
        } else {
            // Month and Day
            try {
                if(navController!=null) {
                    NavBackStackEntry currentBackStackEntry;
                    
                    // Becomes true only when the current entry is already a calendar route with
                    // year, month and day segments.
                    boolean shouldPopUpCal = false;
                    
                    currentBackStackEntry = navController.getCurrentBackStackEntry();
                    if(currentBackStackEntry != null) {
    
                        if (currentBackStackEntry.getDestination().getRoute() != null) {
                            String routeStr = currentBackStackEntry.getDestination().getRoute();
                            String calendarRoute = Screens.calendar.route;
    
                            if (StringsKt.contains(routeStr, calendarRoute, false)) {
    
                                String currentDestinationRoute = currentBackStackEntry.getDestination().getRoute();
                                String calendarRoute2 = Screens.calendar.route;
                                String replace = StringsKt.replace(currentDestinationRoute, calendarRoute2, "", false);
                                String currentDestinationRouteWithoutCalendarRoute = replace;
                                int numOfBackslashInCurrentDestinationRoute = 0;
                                for (int i = 0; i < currentDestinationRouteWithoutCalendarRoute.length(); i++) {
                                    if (currentDestinationRouteWithoutCalendarRoute.charAt(i) == '/') {
                                        numOfBackslashInCurrentDestinationRoute++;
                                    }
                                }
                                
                                // Current route already holds year, month and day
                                if (numOfBackslashInCurrentDestinationRoute == 3) {
                                    shouldPopUpCal = true;
                                }
                            }
                        }
                    }
    
                    // Both branches build the same day route and differ only in their options. The
                    // first uses NavigatorNavOptions built with this navigator, and the second
                    // uses RouteNavOptions with the previousRoute found above.
                    if(shouldPopUpCal){
                        String calendarRoute = Screens.calendar.route;
                        String navigationPath = calendarRoute + "/" + calYear + "/" + calMonth + "/" + dayOfMonthCalendar;
                        NavigatorNavOptions navigateOptions = new NavigatorNavOptions(this, 5);
                        navController.navigate(navigationPath, navigateOptions);
                        unit = Unit.INSTANCE;
                    } else {
                        String calendarRoute = Screens.calendar.route;
                        String navigationPath = calendarRoute + "/" + calYear + "/" + calMonth + "/" + dayOfMonthCalendar;
                        RouteNavOptions navigateOptions = new RouteNavOptions(previousRoute, 11);
                        navController.navigate(navigationPath, navigateOptions);
                        unit = Unit.INSTANCE;
                    }
                }
                if (unit == null) {
                    String fullMessage2 =
                        "Fail to navigate to Calendar Cell Details Screen year: " + calYear +
                        "  month: " + calMonth +
                        "  day: " + dayOfMonthCalendar +
                        "  because navController is NULL";
                    AdsLogger.log(fullMessage2);
                }
            } catch (IllegalStateException e){
                String errorMsg = e.getMessage();
                String fullMessage2 =
                    "Fail to navigate to Calendar Cell Details Screen year: " + calYear +
                    "  month: " + calMonth +
                    "  day: " + dayOfMonthCalendar +
                    "  because of error: " + errorMsg;
                AdsLogger.log(fullMessage2);
                e.printStackTrace();
                CrashReporter.recordException(e);
            }
            
        }
        
    }

    /**
     * Opens the notes route for year, or for the current year when year is null or -1.
     * previousRoute is set only when the previous entry's route contains Screens.notes.route.
     */
    public final void navigateToNotes(
        Integer year
    ) {
        String previousRoute = null;
        if(navController!=null) {
            NavBackStackEntry previousBackStackEntry = navController.getPreviousBackStackEntry();
            if (previousBackStackEntry != null) {
                String routeStr = previousBackStackEntry.getDestination().getRoute();
                String notesRoute = Screens.notes.route;
                if( (routeStr!=null) && StringsKt.contains(routeStr, notesRoute, false)) {
                    previousRoute = previousBackStackEntry.getDestination().getRoute();
                }
            }
        }
        
        // Copied into result after a successful navigate; result stays null only when
        // navController is null.
        Unit unit = Unit.INSTANCE;
        
        try {
            // The null test must come first because year != -1 unboxes the Integer, and a null
            // year would otherwise throw a NullPointerException.
            if(year!=null && year!=-1){
                Unit result = null;
                if (navController != null) {
                    String notesRoute = Screens.notes.route;
                    String navigationPath = notesRoute + "/" + year;
                    RouteNavOptions navigateOptions = new RouteNavOptions(previousRoute, 15);
                    navController.navigate(navigationPath, navigateOptions);
                    result = unit;
                }
                if (result == null) {
                    AdsLogger.log("Fail to navigate to Notes Screen year: " + year + " because navController is NULL");
                }
            }else {
                // Field 1 is Calendar.YEAR in the default time zone, so a null or -1 year
                // navigates to the notes route + "/" + the year at call time.
                int currentYear = Calendar.getInstance().get(1);
                Unit result = null;
                if (navController != null) {
                    String notesRoute = Screens.notes.route;
                    String navigationPath = notesRoute + "/" + currentYear;
                    RouteNavOptions navigateOptions = new RouteNavOptions(previousRoute, 16);
                    navController.navigate(navigationPath, navigateOptions);
                    result = unit;
                }
                
                if (result == null) {
                    AdsLogger.log("Fail to navigate to Notes Screen year: " + currentYear + " because navController is NULL");
                }
            }
        } catch (IllegalStateException e) {
            String errorMsg = e.getMessage();
            String finalMsg = "Fail to navigate to Note Screen because of error: " + errorMsg;
            AdsLogger.log(finalMsg);
            e.printStackTrace();
            CrashReporter.recordException(e);
        }
        
    }

    /**
     * Appends message to the query string as given, with no encoding; a null message becomes the
     * text "null". navigateOptions16 falls to NavOptionsAction's default branch and sets
     * launchSingleTop. There is no try here, so an exception from navigate reaches the caller.
     */
    public final void navigateToSettings(String message){
        if (navController != null) {
            String settingsRoute = Screens.settings.route;
            String fullRoute = settingsRoute + "?message=" + message;
            
            navController.navigate(
                fullRoute,
                NavOptionsAction.navigateOptions16
            );
        } else {
            AdsLogger.log("Fail to navigate to Settings Screen because navController is NULL");
        }
    }


    // Events for the screen that shows the graph ("CHANGED_LANGUAGE", "CHANGED_THEME",
    // "CALENDAR_DATA_UPDATED"): each listener gets every event sent.
    public final java.util.List<kotlin.jvm.functions.Function1<String, Unit>> eventListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Logs the event, then calls each listener synchronously on the calling thread, in list order.
     * Iteration runs over a snapshot of the copy-on-write list, so listeners added or removed
     * during dispatch do not affect this event. A listener that throws stops the remaining ones,
     * and the exception propagates to the caller.
     */
    public final void sendEvent(String event) {
        AdsLogger.log("Navigator event: " + event);
        for (kotlin.jvm.functions.Function1<String, Unit> listener : eventListeners) {
            listener.invoke(event);
        }
    }
}
