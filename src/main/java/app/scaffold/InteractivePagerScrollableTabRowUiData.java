/*
 * Value for the scrollable tab row: the list of pages and which one is selected, compared by list
 * content and index.
 */
package app.scaffold;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InteractivePagerScrollableTabRowUiData {
    public final List pageList;
    public final int selectedIndex;

    /**
     * The constructor takes the index first and the list second, the reverse of the field order.
     */
    public InteractivePagerScrollableTabRowUiData(int selectedIndex, List pageList) {
        Intrinsics.checkNotNullParameter(pageList, "pageList");
        this.pageList = pageList;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractivePagerScrollableTabRowUiData)) {
            return false;
        }
        InteractivePagerScrollableTabRowUiData tabRowUiData = (InteractivePagerScrollableTabRowUiData) other;
        List list = tabRowUiData.pageList;
        // Lists compare element by element through equals, so two distinct lists holding the same
        // pages are equal.
        if (!Intrinsics.areEqual(this.pageList, list)) {
            return false;
        }
        return this.selectedIndex == tabRowUiData.selectedIndex;
    }

    @Override
    public final int hashCode() {
        // List hash times 31 plus the index, so equal values hash alike.
        return (this.pageList.hashCode() * 31) + this.selectedIndex;
    }

    @Override
    public final String toString() {
        return "InteractivePagerScrollableTabRowUiData(pageList=" + this.pageList + ", selectedIndex=" + this.selectedIndex + ")";
    }
}
