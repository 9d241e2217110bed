package app.scaffold;

import app.calendar.CalendarDataManager;
import app.calendar.CalendarRepository;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Triple;
import ranges.RangeUtils;

import java.time.Month;

/**
 * Lazily supplies range values from the repository's calendar source. $$dirty picks which one, and
 * the repository cast must succeed.
 */
public final class MonthRangeProvider extends Lambda implements Function0 {
    public final int $$dirty;
    public final CalendarDataManager $calendarDataManager;

    public MonthRangeProvider(CalendarDataManager calendarDataManager, int i10) {
        super(0);
        this.$$dirty = i10;
        this.$calendarDataManager = calendarDataManager;
    }

    @Override
    public final Object invoke() {
        switch (this.$$dirty) {
            case 0:
                // Cases 0 and 1 return the same year range.
                return RangeUtils.yearRange(((CalendarRepository) this.$calendarDataManager).getCalendarSource());
            case 1:
                return RangeUtils.yearRange(((CalendarRepository) this.$calendarDataManager).getCalendarSource());
            case 2: {
                // The range must hold at least two entries: the start year first, then the end
                // year.
                int[] yearRange = RangeUtils.yearRange(((CalendarRepository) this.$calendarDataManager).getCalendarSource());
                Object companion = LocalDate.Companion;
                int startYear = yearRange[0];
                int value = Month.JANUARY.getValue();
                LocalDate start = new LocalDate(startYear, value, 1);
                int endYear = yearRange[1];
                Month month = Month.DECEMBER;
                Intrinsics.checkNotNullParameter(month, "month");
                // DECEMBER's ordinal is 11, so this gives month 12.
                int endMonth = month.ordinal() + 1;
                LocalDate end = new LocalDate(endYear, endMonth, 31);
                DateTimeUnit.Companion.getClass();
                // Both ends are counted, hence the extra day.
                Integer dayCount = kotlinx.datetime.LocalDateJvmKt.daysUntil(start, end) + 1;
                return new Triple(start, end, dayCount);
            }
            default:
                // Every other $$dirty value falls back to the default range.
                return RangeUtils.defaultRange(((CalendarRepository) this.$calendarDataManager).getCalendarSource());
        }
    }
}
