// Stand-in for the Android desugaring library's Date helpers; hands on to java.util.Date.
package j$.util;

import java.time.Instant;
import java.util.Date;

public final class DateRetargetClass {
    private DateRetargetClass() {}

    /** date.toInstant(). */
    public static Instant toInstant(Date date) {
        return date.toInstant();
    }
}
