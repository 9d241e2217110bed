/*
 * Immutable value for one displayed month: its year and month, the calendar cell items, the
 * week-number labels, a map of event lists and the account settings. Construction rejects null for
 * all four reference fields. Equality and hashing cover all six fields, so two instances built
 * from equal parts compare equal.
 */
package app.calendar;

import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings;

import java.util.List;
import java.util.Map;

import util.HashUtils;

public final class InteractiveCalendarMonthData {
    public final int year;
    public final int month;
    public final List calendarCellItemList;
    public final List weekNumberLabelList;
    public final Map yunoEventListMap;
    public final AccountSettings accountSettings;

    public InteractiveCalendarMonthData(int year, int month, List calendarCellItemList, List weekNumberLabelList, Map yunoEventListMap, AccountSettings accountSettings) {
        // Each check throws if its argument is null, so code reading these four fields can rely on
        // them being non-null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendarCellItemList, "calendarCellItemList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weekNumberLabelList, "weekNumberLabelList");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(yunoEventListMap, "yunoEventListMap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountSettings, "accountSettings");
        this.year = year;
        this.month = month;
        this.calendarCellItemList = calendarCellItemList;
        this.weekNumberLabelList = weekNumberLabelList;
        this.yunoEventListMap = yunoEventListMap;
        this.accountSettings = accountSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InteractiveCalendarMonthData)) {
            return false;
        }
        InteractiveCalendarMonthData interactiveCalendarMonthData = (InteractiveCalendarMonthData) obj;
        if (this.year != interactiveCalendarMonthData.year) {
            return false;
        }
        if (this.month != interactiveCalendarMonthData.month) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.calendarCellItemList, interactiveCalendarMonthData.calendarCellItemList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.weekNumberLabelList, interactiveCalendarMonthData.weekNumberLabelList)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.yunoEventListMap, interactiveCalendarMonthData.yunoEventListMap)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.accountSettings, interactiveCalendarMonthData.accountSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The ints are folded first: for year 2024 and month 3, (2024 * 31 + 3) * 31 = 1945157
        // seeds HashUtils.combineHash, which adds the cell list and then the week labels. The
        // event map's hash is added to that, the sum is multiplied by 31, and the settings hash is
        // added last.
        return this.accountSettings.hashCode() + ((this.yunoEventListMap.hashCode() + HashUtils.combineHash(HashUtils.combineHash((this.year * 31 + this.month) * 31, 31, this.calendarCellItemList), 31, this.weekNumberLabelList)) * 31);
    }

    @Override
    public final String toString() {
        // Prints every field, including the full lists and map, so the string grows with the
        // month's contents.
        return "InteractiveCalendarMonthData(year=" + this.year + ", month=" + this.month + ", calendarCellItemList=" + this.calendarCellItemList + ", weekNumberLabelList=" + this.weekNumberLabelList + ", yunoEventListMap=" + this.yunoEventListMap + ", accountSettings=" + this.accountSettings + ')';
    }
}
