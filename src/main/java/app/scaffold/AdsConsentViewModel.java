/*
 * Holds the state behind a year/month pager screen. The constructor reads the "year" and "data"
 * navigation arguments and seeds separate page and selected state flows from them. From those it
 * derives four read-only UI flows; each stays active while collected and stops five seconds after
 * the last collector leaves. The page map and the min/max year pair are built lazily on first
 * access and shared with CalendarPageLookup, which turns a year and month into a flat pager index.
 * getPageDifference and processRange use the same lazy values, and the startup task is launched
 * only after every flow field is assigned.
 */
package app.scaffold;

import app.calendar.CalendarDataManager;
import app.calendar.CombineSuspendLambda;
import app.calendar.coroutines.HostActivity;
import app.common.IndexedLambda;
import app.error.BaseViewModel;
import app.interactive.InteractiveYearFlow;
import com.velrobex.yunocalendar.revamp.ui.interactivescreens.ZoomState;
import app.interactive.ZoomStateDefaults;
import app.interactive.ZoomStateLoader;
import app.navigation.CalendarNavigator;
import app.screens.ScreenSuspendLambda;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;
import com.velrobex.yunolibrary.ui.base.BaseComposeActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Calendar;
import java.util.Map;

public final class AdsConsentViewModel extends BaseViewModel {
    public final CalendarNavigator navigator;
    /**
     * Lazily computed pair that the page lookups read as [first year, last year]; it is built only
     * when a lookup first needs it.
     */
    public final Lazy minMaxYear$delegate;
    /**
     * Lazily built map from a year to its list of pages; indexes are counted across the years in
     * ascending order.
     */
    public final Lazy pages$delegate;
    /**
     * Zoom state, starting at DISABLED; zoomOut writes DISABLED back, and yearCalendarUiState
     * recombines on every change.
     */
    public final MutableStateFlow mutableZoomState;
    public final StateFlow zoomState;
    /**
     * The page flows drive _pageUiState, while the selected flows drive the month controls and the
     * pager tab row; both sets start from the same arguments but change independently.
     */
    public final MutableStateFlow mutablePageYear;
    public final StateFlow pageYear;
    public final MutableStateFlow mutableSelectedYear;
    public final MutableStateFlow mutablePageMonth;
    public final StateFlow pageMonth;
    public final MutableStateFlow mutableSelectedMonth;
    public final StateFlow selectedMonth;
    public final MutableStateFlow mutablePageType;
    public final MutableStateFlow mutableSelectedType;
    public final StateFlow selectedType;
    public final StateFlow yearCalendarUiState;
    public final StateFlow _pagerUiState;
    public final StateFlow _monthControlsUiState;
    public final StateFlow _pageUiState;

    public AdsConsentViewModel(SavedStateHandle savedStateHandle, CalendarNavigator navControllerNavigator, CalendarDataManager dataManager) {
        super(dataManager);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(navControllerNavigator, "navControllerNavigator");
        Intrinsics.checkNotNullParameter(dataManager, "dataManager");
        this.navigator = navControllerNavigator;
        MonthRangeProvider minMaxYearInitializer = new MonthRangeProvider(dataManager, 0);
        this.minMaxYear$delegate = LazyKt.lazy(minMaxYearInitializer);
        IndexedLambda pagesInitializer = new IndexedLambda(14, this, dataManager);
        this.pages$delegate = LazyKt.lazy(pagesInitializer);
        this.mutableZoomState = StateFlowKt.MutableStateFlow(ZoomState.DISABLED);
        this.zoomState = FlowKt.asStateFlow(this.mutableZoomState);
        String yearArgument = (String) savedStateHandle.get("year");
        Integer parsedYear;
        int pageYearValue;
        // A missing or non-numeric year falls back to the current year (Calendar.YEAR), so a value
        // such as "abc" gives this year.
        if (yearArgument != null && (parsedYear = StringsKt.toIntOrNull(yearArgument)) != null) {
            pageYearValue = parsedYear;
        } else {
            pageYearValue = Calendar.getInstance().get(1);
        }
        this.mutablePageYear = StateFlowKt.MutableStateFlow(pageYearValue);
        this.pageYear = FlowKt.asStateFlow(this.mutablePageYear);
        // The selected year repeats the same parse, so it starts equal to the page year but lives
        // in its own flow.
        String yearArgument2 = (String) savedStateHandle.get("year");
        Integer parsedYear2;
        int selectedYearValue;
        if (yearArgument2 != null && (parsedYear2 = StringsKt.toIntOrNull(yearArgument2)) != null) {
            selectedYearValue = parsedYear2;
        } else {
            selectedYearValue = Calendar.getInstance().get(1);
        }
        this.mutableSelectedYear = StateFlowKt.MutableStateFlow(selectedYearValue);
        StateFlow selectedYear = FlowKt.asStateFlow(this.mutableSelectedYear);
        String dataArgument = (String) savedStateHandle.get("data");
        Integer parsedMonth;
        int pageMonthValue;
        // "data" doubles as a month number. When it is absent or not numeric, as with
        // "long-weekend", the month falls back to the current one. Calendar.MONTH is zero-based,
        // so adding 1 turns March's 2 into 3.
        if (dataArgument != null && (parsedMonth = StringsKt.toIntOrNull(dataArgument)) != null) {
            pageMonthValue = parsedMonth;
        } else {
            pageMonthValue = Calendar.getInstance().get(2) + 1;
        }
        this.mutablePageMonth = StateFlowKt.MutableStateFlow(pageMonthValue);
        this.pageMonth = FlowKt.asStateFlow(this.mutablePageMonth);
        String dataArgument2 = (String) savedStateHandle.get("data");
        Integer parsedMonth2;
        int selectedMonthValue;
        if (dataArgument2 != null && (parsedMonth2 = StringsKt.toIntOrNull(dataArgument2)) != null) {
            selectedMonthValue = parsedMonth2;
        } else {
            selectedMonthValue = Calendar.getInstance().get(2) + 1;
        }
        this.mutableSelectedMonth = StateFlowKt.MutableStateFlow(selectedMonthValue);
        this.selectedMonth = FlowKt.asStateFlow(this.mutableSelectedMonth);
        String dataArgument3 = (String) savedStateHandle.get("data");
        Integer pageTypeValue;
        // The type code is 2 for "long-weekend", 3 for "long-weekend-2", 1 for any numeric value
        // and null otherwise; type 1 makes the page search also match the month.
        if (dataArgument3 != null) {
            if (Intrinsics.areEqual(dataArgument3, "long-weekend")) {
                pageTypeValue = 2;
            } else if (Intrinsics.areEqual(dataArgument3, "long-weekend-2")) {
                pageTypeValue = 3;
            } else if (StringsKt.toIntOrNull(dataArgument3) != null) {
                pageTypeValue = 1;
            } else {
                pageTypeValue = null;
            }
        } else {
            pageTypeValue = null;
        }
        this.mutablePageType = StateFlowKt.MutableStateFlow(pageTypeValue);
        StateFlow pageType = FlowKt.asStateFlow(this.mutablePageType);
        String dataArgument4 = (String) savedStateHandle.get("data");
        Integer selectedTypeValue;
        if (dataArgument4 != null) {
            if (Intrinsics.areEqual(dataArgument4, "long-weekend")) {
                selectedTypeValue = 2;
            } else if (Intrinsics.areEqual(dataArgument4, "long-weekend-2")) {
                selectedTypeValue = 3;
            } else if (StringsKt.toIntOrNull(dataArgument4) != null) {
                selectedTypeValue = 1;
            } else {
                selectedTypeValue = null;
            }
        } else {
            selectedTypeValue = null;
        }
        this.mutableSelectedType = StateFlowKt.MutableStateFlow(selectedTypeValue);
        this.selectedType = FlowKt.asStateFlow(this.mutableSelectedType);
        InteractiveYearFlow yearFlow = new InteractiveYearFlow(selectedYear, dataManager, 1);
        // The region is read once here and wrapped in a single-value flow, so a later region
        // change does not re-trigger this combine.
        Region region = dataManager.getRegion();
        // WhileSubscribed(5000, Long.MAX_VALUE) stops the upstream five seconds after the last
        // collector leaves but never clears the last value, so a quick resubscribe reuses it.
        this.yearCalendarUiState = FlowKt.stateIn(FlowKt.combine(selectedYear, FlowKt.flowOf(region), this.zoomState, new ZoomStateLoader(dataManager, this, null)),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), ZoomStateDefaults.INSTANCE);
        // flatMapLatest cancels the inner flow for the previous year as soon as the year flow
        // emits again, so only the newest year produces pager states.
        this._pagerUiState = FlowKt.stateIn(FlowKt.flatMapLatest(yearFlow, new ScreenSuspendLambda(null, this, 2)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE),
                IdleUiState.INSTANCE);
        Flow selectionFlow = FlowKt.combine(selectedYear, this.selectedMonth, this.selectedType, new CombineSuspendLambda(4, 1, null));
        this._monthControlsUiState = FlowKt.stateIn(new MonthControlsFlow(0, selectionFlow, this), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), LoadingUiState.INSTANCE);
        // The page state starts as LoadingState and is recomputed whenever the page year, month or
        // type changes.
        this._pageUiState = FlowKt.stateIn(FlowKt.combine(this.pageYear, this.pageMonth, pageType, new CombineCalendarStateSuspendLambda(this, null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), LoadingState.INSTANCE);
        // Launched last, so the startup task runs against a view model whose fields are all
        // assigned.
        app.coroutines.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new StartupSuspendLambda(this, null), 3);
    }

    /**
     * Returns how many pages lie from the first year/month to the second: the second page index
     * minus the first, so a forward move is positive. With indexes 3 and 10 the result is 7.
     */
    public static final int getPageDifference(AdsConsentViewModel viewModel, int firstYear, int firstMonth, int secondYear, int secondMonth) {
        Map pages = viewModel.getPages();
        int[] minMaxYear = viewModel.getMinMaxYear();
        Intrinsics.checkNotNullExpressionValue(minMaxYear, "<get-minMaxYear>(...)");
        int secondPageIndex = CalendarPageLookup.getPageIndex(secondYear, secondMonth, pages, minMaxYear);
        Map pages2 = viewModel.getPages();
        int[] minMaxYear2 = viewModel.getMinMaxYear();
        Intrinsics.checkNotNullExpressionValue(minMaxYear2, "<get-minMaxYear>(...)");
        return secondPageIndex - CalendarPageLookup.getPageIndex(firstYear, firstMonth, pages2, minMaxYear2);
    }

    @Override
    public final void refresh() {
        super.refresh();
        // When an activity is attached, it is tagged with the screen name; the cast requires it to
        // be a Main2Activity.
        HostActivity hostActivity = (HostActivity) getActivity();
        if (hostActivity != null) {
            ((Main2Activity) hostActivity).screenTag = "Interactive Screen";
        }
    }

    public final Map getPages() {
        return (Map) this.pages$delegate.getValue();
    }

    public final int[] getMinMaxYear() {
        return (int[]) this.minMaxYear$delegate.getValue();
    }

    public final void zoomOut() {
        HostActivity hostActivity = (HostActivity) getActivity();
        if (hostActivity != null) {
            com.google.common.util.concurrent.o_2.N((BaseComposeActivity) hostActivity, "Interactive Screen zoomOut",
                    "Interactive Screen");
        }
        // Atomically replace the zoom state with DISABLED
        MutableStateFlow zoomFlow;
        Object current;
        // The new value does not depend on the one read, so the loop only repeats when another
        // writer changes the state between the read and compareAndSet.
        do {
            zoomFlow = this.mutableZoomState;
            Object value;
            current = value = zoomFlow.getValue();
            ZoomState zoomState = (ZoomState) value;
        } while (!zoomFlow.compareAndSet(current, ZoomState.DISABLED));
    }

    /** Whether ads are shown, as the ads flow last gave it (the ads collector's kind 3). */
    public final void onShouldShowAdsChanged(app.ads.ShouldShowAds shouldShowAds) {
        setShouldShowAds(shouldShowAds);
    }

    /** The flow the startup task collects: whether ads are shown. */
    public final Flow observeState() {
        return observeAdsFlow();
    }

    /** Hands the items of the pages from startIndex to endIndex (both included) to collector. */
    public final void processRange(int startIndex, int endIndex, kotlin.jvm.functions.Function1 collector) {
        // Nothing is collected when startIndex exceeds endIndex. An index past the last page hands
        // null to the collector, and each call walks the years again from the first one.
        for (int page = startIndex; page <= endIndex; page++) {
            collector.invoke(CalendarPageLookup.getActionItem(page, getPages(), getMinMaxYear()));
        }
    }
}
