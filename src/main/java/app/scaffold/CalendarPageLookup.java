/*
 * Converts between a flat pager index and pages stored per year. The map goes from a year to a
 * list of MainScreenActionItem and covers the inclusive range minMaxYear[0]..minMaxYear[1]. Years
 * are visited in ascending order, so a page's index is the page count of all earlier years plus
 * its position in its own year's list. A year missing from the map counts as zero pages. Lookups
 * use boxed int keys, so the map must be keyed by Integer.
 */
package app.scaffold;

import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarPageLookup {
    // Walks the years in order and returns the item at the given overall pager index
    public static MainScreenActionItem getActionItem(int currentPagerIndex, Map map, int[] minMaxYear) {
        Intrinsics.checkNotNullParameter(map, "map");
        int startYear = minMaxYear[0];
        int endYear = minMaxYear[1];
        MainScreenActionItem mainScreenActionItem = null;
        if (startYear <= endYear) {
            while (true) {
                List list = (List) map.get(startYear);
                int size;
                if (list != null) {
                    size = list.size();
                } else {
                    size = 0;
                }
                // Example: with 3 pages in the first year and 4 in the next, index 5 fails here (5
                // >= 3), drops to 2, then returns item 2 of the second year. An index at or beyond
                // the total, or an empty year range, returns null.
                if (currentPagerIndex < size) {
                    List list2 = (List) map.get(startYear);
                    if (list2 != null) {
                        mainScreenActionItem = (MainScreenActionItem) list2.get(currentPagerIndex);
                    }
                    return mainScreenActionItem;
                }
                currentPagerIndex -= size;
                if (startYear == endYear) {
                    return mainScreenActionItem;
                }
                startYear++;
            }
        }
        return mainScreenActionItem;
    }

    // Overall pager index of the month label page of the given year and month
    public static int getPageIndex(int year, int month, Map map, int[] minMaxYear) {
        Intrinsics.checkNotNullParameter(map, "map");
        int index = 0;
        int currentYear = minMaxYear[0];
        int endYear = minMaxYear[1];
        if (currentYear <= endYear) {
            int pageCount = 0;
            while (true) {
                // Earlier years add their full size, and reaching the target year returns at once.
                // So a year before the range gives 0, and one after it gives the total of all
                // pages.
                if (currentYear < year) {
                    List list = (List) map.get(currentYear);
                    pageCount += list != null ? list.size() : 0;
                } else if (currentYear == year) {
                    List list = (List) map.get(year);
                    if (list != null) {
                        for (Object element : list) {
                            int nextIndex = index + 1;
                            // Guards the running position against wrapping past Int.MAX_VALUE.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            MainScreenActionItem calendarPage = (MainScreenActionItem) element;
                            // Item months are zero-based while the month argument is one-based,
                            // hence month - 1. With 3 pages before this year and the matching
                            // month item at position 2, the result is 5. With no match, the index
                            // of the year's first page is returned.
                            if (calendarPage.getType() == 1 && calendarPage.getMonth() == month - 1) {
                                pageCount += index;
                            }
                            index = nextIndex;
                        }
                    }
                    return pageCount;
                }
                if (currentYear == endYear) {
                    return pageCount;
                }
                currentYear++;
            }
        }
        return index;
    }

    // Pager index and item of the first page of the given type in the given year;
    // type 1 also has to match the month
    public static Pair getActionItemIndex(int year, int month, Integer type, Map map, int[] minMaxYear) {
        Intrinsics.checkNotNullParameter(map, "map");
        int pageIndex = 0;
        int currentYear = minMaxYear[0];
        int endYear = minMaxYear[1];
        Object item = null;
        if (currentYear <= endYear) {
            pageIndex = 0;
            int found = 0;
            while (true) {
                notFound: {
                    if (year != currentYear) {
                        List list = (List) map.get(currentYear);
                        pageIndex += list != null ? list.size() : 0;
                    } else {
                        List list = (List) map.get(currentYear);
                        if (list != null) {
                            match: {
                                // For any type other than 1, only the type is compared and the
                                // first match wins; a null type matches nothing.
                                if (type == null || type.intValue() != 1) {
                                    int size = list.size();
                                    for (int i = 0; i < size; i++) {
                                        int itemType = ((MainScreenActionItem) list.get(i)).getType();
                                        if (type != null && itemType == type.intValue()) {
                                            pageIndex += i;
                                            item = list.get(i);
                                            break match;
                                        }
                                    }
                                    break notFound;
                                }
                                int size = list.size();
                                int i = 0;
                                while (true) {
                                    if (i >= size) {
                                        break notFound;
                                    }
                                    // Type 1 must also match the month, again converting the
                                    // zero-based item month to one-based.
                                    if (((MainScreenActionItem) list.get(i)).getType() == type.intValue()
                                            && ((MainScreenActionItem) list.get(i)).getMonth() + 1 == month) {
                                        pageIndex += i;
                                        item = list.get(i);
                                        break;
                                    }
                                    i++;
                                }
                            }
                            found = 1;
                        }
                    }
                }
                // The search stops at the first year that produces a match. When nothing matches,
                // the item stays null, which CombineCalendarStateSuspendLambda turns into an error
                // state.
                if (found != 0 || currentYear == endYear) {
                    break;
                }
                currentYear++;
            }
        }
        return new Pair(pageIndex, item);
    }
}
