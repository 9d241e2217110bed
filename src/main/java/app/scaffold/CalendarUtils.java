/*
 * Exposes one shared CalendarPageLookup instance as Companion; its lookups are static.
 */
package app.scaffold;

public abstract class CalendarUtils {
    public static final CalendarPageLookup Companion = new CalendarPageLookup();
}
