/*
 * Value pairing a page list with a selected index, compared and hashed on both fields.
 */
package app.calendar.coroutines;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class YearActionsTabRowData {
    public final List pageList;

    public final int selectedIndex;

    /**
     * Both fields are stored as given. selectedIndex is not checked against pageList's size, so it
     * may be negative or past the end.
     */
    public YearActionsTabRowData(final ArrayList pageList, final int selectedIndex) {
        this.pageList = pageList;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof YearActionsTabRowData)) {
            return false;
        }
        final YearActionsTabRowData uiData = (YearActionsTabRowData)other;
        final List list = uiData.pageList;
        // Lists are compared with Intrinsics.areEqual, so two null lists count as equal, and the
        // indexes must match exactly.
        return Intrinsics.areEqual(this.pageList, list) && this.selectedIndex == uiData.selectedIndex;
    }

    @Override
    public final int hashCode() {
        // For example, a list hash of 10 and selectedIndex 2 give 10 * 31 + 2 = 312. pageList must
        // be non-null here.
        return (this.pageList.hashCode() * 31 + this.selectedIndex);
    }

    @Override
    public final String toString() {
        // The printed label is YearActionsPageScrollableTabRowUiData rather than the class name.
        final StringBuilder sb = new StringBuilder("YearActionsPageScrollableTabRowUiData(pageList=");
        sb.append(this.pageList);
        sb.append(", selectedIndex=");
        sb.append(this.selectedIndex);
        sb.append(")");
        return sb.toString();
    }
}
