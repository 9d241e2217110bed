/*
 * Immutable value describing the month controls: the shown year and month, the pager position, and
 * for each navigation button whether it is visible, its label and a page difference count.
 * Equality and hashing cover all nine fields. MonthControlsSuccessState instances built from equal
 * data therefore compare equal, and a StateFlow does not re-emit them.
 */
package app.scaffold;

import kotlin.jvm.internal.Intrinsics;

public final class InteractivePagerCalendarMonthControlsUiData {
    public final int year;
    public final int month;
    public final int currentPagerIndex;
    public final boolean isNavigateLeftButtonVisible;
    public final boolean isNavigateRightButtonVisible;
    /**
     * Labels arrive as ready text; this class does not format them.
     */
    public final String navigateLeftButtonText;
    public final String navigateRightButtonText;
    /**
     * The two counts are plain integers held as given; the constructor neither computes nor checks
     * them.
     */
    public final int leftButtonClickPageDifferenceCount;
    public final int rightButtonClickPageDifferenceCount;

    /**
     * Only the two labels are null-checked; checkNotNullParameter throws when either is null.
     */
    public InteractivePagerCalendarMonthControlsUiData(int year, int month, int currentPagerIndex, boolean isNavigateLeftButtonVisible, boolean isNavigateRightButtonVisible, String navigateLeftButtonText, String navigateRightButtonText, int leftButtonClickPageDifferenceCount, int rightButtonClickPageDifferenceCount) {
        Intrinsics.checkNotNullParameter(navigateLeftButtonText, "navigateLeftButtonText");
        Intrinsics.checkNotNullParameter(navigateRightButtonText, "navigateRightButtonText");
        this.year = year;
        this.month = month;
        this.currentPagerIndex = currentPagerIndex;
        this.isNavigateLeftButtonVisible = isNavigateLeftButtonVisible;
        this.isNavigateRightButtonVisible = isNavigateRightButtonVisible;
        this.navigateLeftButtonText = navigateLeftButtonText;
        this.navigateRightButtonText = navigateRightButtonText;
        this.leftButtonClickPageDifferenceCount = leftButtonClickPageDifferenceCount;
        this.rightButtonClickPageDifferenceCount = rightButtonClickPageDifferenceCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractivePagerCalendarMonthControlsUiData)) {
            return false;
        }
        InteractivePagerCalendarMonthControlsUiData interactivePagerCalendarMonthControlsUiData = (InteractivePagerCalendarMonthControlsUiData) other;
        // Labels are compared with areEqual and the int and boolean fields with ==; all nine must
        // match.
        return this.year == interactivePagerCalendarMonthControlsUiData.year && this.month == interactivePagerCalendarMonthControlsUiData.month && this.currentPagerIndex == interactivePagerCalendarMonthControlsUiData.currentPagerIndex && this.isNavigateLeftButtonVisible == interactivePagerCalendarMonthControlsUiData.isNavigateLeftButtonVisible && this.isNavigateRightButtonVisible == interactivePagerCalendarMonthControlsUiData.isNavigateRightButtonVisible && Intrinsics.areEqual(this.navigateLeftButtonText, interactivePagerCalendarMonthControlsUiData.navigateLeftButtonText) && Intrinsics.areEqual(this.navigateRightButtonText, interactivePagerCalendarMonthControlsUiData.navigateRightButtonText) && this.leftButtonClickPageDifferenceCount == interactivePagerCalendarMonthControlsUiData.leftButtonClickPageDifferenceCount && this.rightButtonClickPageDifferenceCount == interactivePagerCalendarMonthControlsUiData.rightButtonClickPageDifferenceCount;
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash. Booleans map to 1231 and 1237 as Boolean.hashCode does, so
        // equal objects always share a hash. Int overflow simply wraps, which only changes the
        // hash value.
        return (((((((this.year * 31 + this.month) * 31 + this.currentPagerIndex) * 31 + (this.isNavigateLeftButtonVisible ? 1231 : 1237)) * 31 + (this.isNavigateRightButtonVisible ? 1231 : 1237)) * 31 + this.navigateLeftButtonText.hashCode()) * 31 + this.navigateRightButtonText.hashCode()) * 31 + this.leftButtonClickPageDifferenceCount) * 31 + this.rightButtonClickPageDifferenceCount;
    }

    @Override
    public final String toString() {
        // Lists every field by name, the same fields compared in equals.
        return "InteractivePagerCalendarMonthControlsUiData(year=" + this.year + ", month=" + this.month + ", currentPagerIndex=" + this.currentPagerIndex + ", isNavigateLeftButtonVisible=" + this.isNavigateLeftButtonVisible + ", isNavigateRightButtonVisible=" + this.isNavigateRightButtonVisible + ", navigateLeftButtonText=" + this.navigateLeftButtonText + ", navigateRightButtonText=" + this.navigateRightButtonText + ", leftButtonClickPageDifferenceCount=" + this.leftButtonClickPageDifferenceCount + ", rightButtonClickPageDifferenceCount=" + this.rightButtonClickPageDifferenceCount + ")";
    }
}
