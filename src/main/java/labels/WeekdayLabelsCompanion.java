package labels;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes the weekday labels: the short names of Sunday to Saturday in the device's language. */
public final class WeekdayLabelsCompanion {
    private WeekdayLabelsCompanion() {}

    public static List createLabels() {
        // DateFormatSymbols' short weekdays start with an empty name at index 0 (Calendar.SUNDAY is 1).
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        // Indices 1 to 7 are Sunday to Saturday; the copy gives a resizable list not tied to the
        // symbols' array.
        return new ArrayList<>(Arrays.asList(names).subList(1, 8));
    }
}
