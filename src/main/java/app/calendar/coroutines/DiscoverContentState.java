/*
 * Immutable value holding the discover screen's loaded content: four lists and a language code,
 * compared, hashed and printed field by field.
 */
package app.calendar.coroutines;

import java.util.ArrayList;
import java.util.List;

import app.di.LogMessageBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverContentState extends DiscoverState {
    public final List featuredDiscoveryList;

    public final List discoverCategoryList;

    public final List currentDeals;

    public final List upcomingDeals;

    public final String languageCode;

    /**
     * The lists are stored as passed, not copied, so later changes to them show up in equals,
     * hashCode and toString.
     */
    public DiscoverContentState(final ArrayList featuredDiscoveryList, final List discoverCategoryList, final List currentDeals, final List upcomingDeals, final String languageCode) {
        this.featuredDiscoveryList = featuredDiscoveryList;
        this.discoverCategoryList = discoverCategoryList;
        this.currentDeals = currentDeals;
        this.upcomingDeals = upcomingDeals;
        this.languageCode = languageCode;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoverContentState)) {
            return false;
        }
        final DiscoverContentState state = (DiscoverContentState)other;
        final List list = state.featuredDiscoveryList;
        // Equal only when other is a DiscoverContentState and all five fields match under
        // Intrinsics.areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(this.featuredDiscoveryList, list) && Intrinsics.areEqual(this.discoverCategoryList, state.discoverCategoryList) && Intrinsics.areEqual(this.currentDeals, state.currentDeals) && Intrinsics.areEqual(this.upcomingDeals, state.upcomingDeals) && Intrinsics.areEqual(this.languageCode, state.languageCode);
    }

    @Override
    public final int hashCode() {
        // Starts from featuredDiscoveryList's hash times 31, folds in the other three lists with
        // LogMessageBuilder.combineHash using 31, then adds languageCode's hash.
        // featuredDiscoveryList and languageCode are dereferenced directly, so both must be
        // non-null here.
        final int hash = LogMessageBuilder.combineHash(LogMessageBuilder.combineHash(LogMessageBuilder.combineHash(this.featuredDiscoveryList.hashCode() * 31, 31, this.discoverCategoryList), 31, this.currentDeals), 31, this.upcomingDeals);
        return this.languageCode.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // The printed prefix is Success rather than the class name.
        final StringBuilder sb = new StringBuilder("Success(featuredDiscoveryList=");
        sb.append(this.featuredDiscoveryList);
        sb.append(", discoverCategoryList=");
        sb.append(this.discoverCategoryList);
        sb.append(", currentDeals=");
        sb.append(this.currentDeals);
        sb.append(", upcomingDeals=");
        sb.append(this.upcomingDeals);
        sb.append(", languageCode=");
        sb.append(this.languageCode);
        sb.append(")");
        return sb.toString();
    }
}
