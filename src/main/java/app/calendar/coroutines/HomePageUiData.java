/*
 * Immutable value holder for the home page's lists, labels, flags and locale. The constructor
 * rejects a null for any reference argument. It then fills the primary fields and a second set of
 * alias fields that point to the same objects. copy$default rebuilds an instance, taking some
 * values from a source. equals, hashCode and toString cover only the eight primary fields.
 */
package app.calendar.coroutines;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageUiData {
    public final List homePageImageBannerObjectList;
    public final List homePageNotificationCardObjectList;
    public final String languageCode;
    public final Locale locale;
    public final boolean hasCalendarPermission;
    public final boolean isFirstDataLoaded;
    public final String todayLabelText;
    public final Pair prevNextButtonTextPair;
    /** The same values under the names that the home composable reads them by. */
    public final List primaryItems, secondaryItems;
    public final String headerText, language;
    public final Pair titles;
    /**
     * Mirrors hasCalendarPermission. The aliases are final and are assigned from the same
     * arguments as the primary fields, so they can never disagree with them even though equals and
     * hashCode ignore them.
     */
    public final boolean enabled;

    public HomePageUiData(List homePageNotificationCardObjectList, List homePageImageBannerObjectList, String todayLabelText, Pair prevNextButtonTextPair, boolean hasCalendarPermission, String languageCode, Locale locale, boolean isFirstDataLoaded) {
        // Every reference argument is checked before any field is set, so a null throws
        // NullPointerException from the constructor and no partly filled object escapes.
        Intrinsics.checkNotNullParameter(homePageNotificationCardObjectList, "homePageNotificationCardObjectList");
        Intrinsics.checkNotNullParameter(homePageImageBannerObjectList, "homePageImageBannerObjectList");
        Intrinsics.checkNotNullParameter(todayLabelText, "todayLabelText");
        Intrinsics.checkNotNullParameter(prevNextButtonTextPair, "prevNextButtonTextPair");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.homePageNotificationCardObjectList = homePageNotificationCardObjectList;
        this.homePageImageBannerObjectList = homePageImageBannerObjectList;
        this.todayLabelText = todayLabelText;
        this.prevNextButtonTextPair = prevNextButtonTextPair;
        this.hasCalendarPermission = hasCalendarPermission;
        this.languageCode = languageCode;
        this.locale = locale;
        this.isFirstDataLoaded = isFirstDataLoaded;
        // The aliases share the same List and Pair objects rather than copies, so a change made to
        // one of these lists is visible under both names.
        this.primaryItems = homePageNotificationCardObjectList;
        this.secondaryItems = homePageImageBannerObjectList;
        this.headerText = todayLabelText;
        this.language = languageCode;
        this.titles = prevNextButtonTextPair;
        this.enabled = hasCalendarPermission;
    }

    // Each set bit in mask keeps the corresponding value of source instead of the given argument.
    public static HomePageUiData copy$default(HomePageUiData source, List homePageNotificationCardObjectList, List homePageImageBannerObjectList, String todayLabelText, Pair prevNextButtonTextPair, boolean hasCalendarPermission, String languageCode, Locale locale, boolean isFirstDataLoaded, int mask) {
        // Example: mask 5 (binary 101) keeps source's notification list and today label and takes
        // every other value from the arguments. Mask 0 uses all the arguments, and 255 reproduces
        // source.
        if ((mask & 1) != 0) {
            homePageNotificationCardObjectList = source.homePageNotificationCardObjectList;
        }
        if ((mask & 2) != 0) {
            homePageImageBannerObjectList = source.homePageImageBannerObjectList;
        }
        if ((mask & 4) != 0) {
            todayLabelText = source.todayLabelText;
        }
        if ((mask & 8) != 0) {
            prevNextButtonTextPair = source.prevNextButtonTextPair;
        }
        if ((mask & 16) != 0) {
            hasCalendarPermission = source.hasCalendarPermission;
        }
        if ((mask & 32) != 0) {
            languageCode = source.languageCode;
        }
        if ((mask & 64) != 0) {
            locale = source.locale;
        }
        if ((mask & 128) != 0) {
            isFirstDataLoaded = source.isFirstDataLoaded;
        }
        // The checks run after the mask is applied. A null argument is accepted when its bit is
        // set, because source's value replaces it, but a null for a cleared bit throws before the
        // new instance is built.
        Intrinsics.checkNotNullParameter(homePageNotificationCardObjectList, "homePageNotificationCardObjectList");
        Intrinsics.checkNotNullParameter(homePageImageBannerObjectList, "homePageImageBannerObjectList");
        Intrinsics.checkNotNullParameter(todayLabelText, "todayLabelText");
        Intrinsics.checkNotNullParameter(prevNextButtonTextPair, "prevNextButtonTextPair");
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(locale, "locale");
        return new HomePageUiData(homePageNotificationCardObjectList, homePageImageBannerObjectList, todayLabelText, prevNextButtonTextPair, hasCalendarPermission, languageCode, locale, isFirstDataLoaded);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomePageUiData)) {
            return false;
        }
        HomePageUiData homePageUiData = (HomePageUiData) other;
        // Reference fields are compared with Intrinsics.areEqual, which also treats two nulls as
        // equal, and booleans with ==. Evaluation stops at the first mismatch, and the alias
        // fields are left out because they always match their primary fields.
        return Intrinsics.areEqual(this.homePageNotificationCardObjectList, homePageUiData.homePageNotificationCardObjectList) && Intrinsics.areEqual(this.homePageImageBannerObjectList, homePageUiData.homePageImageBannerObjectList) && Intrinsics.areEqual(this.todayLabelText, homePageUiData.todayLabelText) && Intrinsics.areEqual(this.prevNextButtonTextPair, homePageUiData.prevNextButtonTextPair) && this.hasCalendarPermission == homePageUiData.hasCalendarPermission && Intrinsics.areEqual(this.languageCode, homePageUiData.languageCode) && Intrinsics.areEqual(this.locale, homePageUiData.locale) && this.isFirstDataLoaded == homePageUiData.isFirstDataLoaded;
    }

    @Override
    public final int hashCode() {
        // Folds the eight primary fields with multiplier 31, in the same order that equals
        // compares them. Booleans contribute 1231 for true and 1237 for false, the values
        // Boolean.hashCode uses, so equal objects always hash equally.
        return (((((((((((((this.homePageNotificationCardObjectList.hashCode() * 31) + this.homePageImageBannerObjectList.hashCode()) * 31) + this.todayLabelText.hashCode()) * 31) + this.prevNextButtonTextPair.hashCode()) * 31) + (this.hasCalendarPermission ? 1231 : 1237)) * 31) + this.languageCode.hashCode()) * 31) + this.locale.hashCode()) * 31) + (this.isFirstDataLoaded ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints only the eight primary fields with their names; the alias fields never appear.
        return "HomePageUiData(homePageNotificationCardObjectList=" + this.homePageNotificationCardObjectList + ", homePageImageBannerObjectList=" + this.homePageImageBannerObjectList + ", todayLabelText=" + this.todayLabelText + ", prevNextButtonTextPair=" + this.prevNextButtonTextPair + ", hasCalendarPermission=" + this.hasCalendarPermission + ", languageCode=" + this.languageCode + ", locale=" + this.locale + ", isFirstDataLoaded=" + this.isFirstDataLoaded + ")";
    }
}
