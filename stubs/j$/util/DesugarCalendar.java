// Stand-in for the Android desugaring library's Calendar helpers; hands on to java.util.Calendar.
package j$.util;

import java.time.Instant;
import java.util.Calendar;

public final class DesugarCalendar {
    private DesugarCalendar() {}

    /** calendar.toInstant(). */
    public static Instant toInstant(Calendar calendar) {
        return calendar.toInstant();
    }
}
