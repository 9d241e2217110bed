/*
 * Immutable value pairing a month and day with the birthdays on it and a count of days to go. It
 * is compared and hashed over all four fields, so two items with equal fields are equal.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BirthdayListItem {
    public final int month;
    public final int dayOfMonth;
    public final List birthdayList;
    public final long daysToGo;

    public BirthdayListItem(int month, int dayOfMonth, List birthdayList, long daysToGo) {
        this.month = month;
        this.dayOfMonth = dayOfMonth;
        this.birthdayList = birthdayList;
        this.daysToGo = daysToGo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BirthdayListItem)) {
            return false;
        }
        BirthdayListItem birthdayListItem = (BirthdayListItem) other;
        if (this.month != birthdayListItem.month) {
            return false;
        }
        if (this.dayOfMonth != birthdayListItem.dayOfMonth) {
            return false;
        }
        // Lists compare element by element, and a null on both sides counts as equal here.
        if (!Intrinsics.areEqual(this.birthdayList, birthdayListItem.birthdayList)) {
            return false;
        }
        return this.daysToGo == birthdayListItem.daysToGo;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences birthdayList, so a null list throws here.
        int hashCode = ((this.month * 31 + this.dayOfMonth) * 31 + this.birthdayList.hashCode()) * 31;
        long daysToGo = this.daysToGo;
        // Folds the 64-bit count into 32 bits by xoring its high and low halves, as Long.hashCode
        // does.
        return hashCode + (int) (daysToGo ^ daysToGo >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TempBirthdayListItem(month=");
        sb.append(this.month);
        sb.append(", dayOfMonth=");
        sb.append(this.dayOfMonth);
        sb.append(", birthdayList=");
        sb.append(this.birthdayList);
        sb.append(", daysToGo=");
        return sb.append(this.daysToGo).append(")").toString();
    }
}
