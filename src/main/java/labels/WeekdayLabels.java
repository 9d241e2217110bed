package labels;

import java.util.List;

/** The weekday names of the month grid's header, made once for each mode (free, premium) and kept. */
public final class WeekdayLabels {
    /**
     * Both stay null until first set, and being static they are shared by every grid in the
     * process.
     */
    public static List primaryLabels;
    public static List alternateLabels;

    private WeekdayLabels() {}
}
