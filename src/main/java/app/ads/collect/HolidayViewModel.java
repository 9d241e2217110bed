package app.ads.collect;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.error.BaseViewModel;
import app.flow.CombineFlow;
import app.calendar.coroutines.HostActivity;
import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import app.util.AppUtils;

import kotlin.collections.EmptyList;

import com.velrobex.yunocalendar.model.Region;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import app.coroutines.CoroutineLauncher;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

import holiday.HolidayRepository;
import holiday.RegionHolidayFilter;

import kotlin.jvm.internal.Intrinsics;

import prefs.RegionPreferences;

import kotlinx.coroutines.CoroutineScope;

import text.KotlinStringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * State for the holiday screen. Each exposed StateFlow wraps a private MutableStateFlow or
 * a stateIn pipeline. Every stateIn uses whileSubscribed with a 5000 ms stop timeout, so an
 * upstream keeps running for 5 s after the last collector leaves, which lets a quick resubscribe
 * reuse it.
 */
public final class HolidayViewModel extends BaseViewModel {
    public final ArrayList monthNames;
    public final MutableStateFlow yearState;
    public final StateFlow yearFlow;
    public final MutableStateFlow dateState;
    public final StateFlow dateFlow;
    public final StateFlow monthsFlow;
    public final StateFlow selectedYearFlow;
    public final StateFlow regionHolidays;
    public final MutableStateFlow refreshTrigger;
    public final StateFlow refreshFlow;
    public final SimpleDateFormat monthFormat;
    public final HashMap holidayCache;
    public final HashMap eventCache;
    public final HashMap colorCache;
    public final StateFlow uiStateFlow;

    public HolidayViewModel(SavedStateHandle savedStateHandle, CalendarDataManager calendarDataManager) {
        super(calendarDataManager);
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(calendarDataManager, "dataManager");
        // This cast requires the injected CalendarDataManager to also be an AccountApi. Any other
        // implementation throws ClassCastException here.
        AccountApi accountApi = (AccountApi) calendarDataManager;
        HolidayRepository holidays = accountApi.holidayRepository;
        holidays.getClass();
        // The region is read once at construction. Changing it later does not re-filter this view
        // model's holiday list.
        Region region = RegionPreferences.getSelectedRegion();
        Flow regionHolidaySource = FlowKt.transformLatest(holidays.holidayDao.observeAll(), new RegionHolidayFilter(region, null));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        EmptyList other = EmptyList.INSTANCE;
        // The list starts empty until the DAO emits, so collectors never see null.
        this.regionHolidays = FlowKt.stateIn(regionHolidaySource, scope, started, other);
        Locale locale = accountApi.getLocale();
        this.monthFormat = new SimpleDateFormat("MMMM", locale);
        // Index 0 holds a resource string and indices 1 to 12 hold month names, so a month number
        // from 1 to 12 can index this list directly.
        ArrayList list = new ArrayList();
        list.add(new ResourceString(2131951699, new Object[0]));
        Calendar calendar = Calendar.getInstance();
        // Day of month is set to 1 before months are changed. On a day such as the 31st, setting
        // February would otherwise roll over into March and repeat a month name.
        calendar.set(5, 1);
        for (int i = 0; i < 12; i++) {
            calendar.set(2, i);
            String format = this.monthFormat.format(calendar.getTime());
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            list.add(new DynamicString(format));
        }
        this.monthNames = list;
        this.refreshTrigger = StateFlowKt.MutableStateFlow(other);
        this.refreshFlow = FlowKt.asStateFlow(this.refreshTrigger);
        // The coroutine launched here runs while yearState is not yet assigned. The order of these
        // launches against the field writes below matters if the coroutines read those fields.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadRegionHolidays(this, calendarDataManager, null), 3);
        int year;
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObserveYearState(this, null), 3);
        String str = (String) savedStateHandle.get("year");
        Integer parseIntOrNull;
        // A missing or non-numeric "year" entry falls back to the current calendar year.
        if (str != null && (parseIntOrNull = KotlinStringUtils.parseIntOrNull(str)) != null) {
            year = parseIntOrNull.intValue();
        } else {
            year = Calendar.getInstance().get(1);
        }
        this.yearState = StateFlowKt.MutableStateFlow(year);
        this.yearFlow = FlowKt.asStateFlow(this.yearState);
        String str2 = (String) savedStateHandle.get("date");
        // Without a saved date, the date defaults to today in yyyyMMdd form, for example 20240315.
        if (str2 == null) {
            Calendar calendar2 = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar2, "getInstance(...)");
            str2 = AppUtils.formatCalendar(calendar2, "yyyyMMdd");
        }
        this.dateState = StateFlowKt.MutableStateFlow(str2);
        this.dateFlow = FlowKt.asStateFlow(this.dateState);
        this.holidayCache = new HashMap();
        this.eventCache = new HashMap();
        this.colorCache = new HashMap();
        MonthsSource monthsSource = new MonthsSource();
        MonthsMapper monthsMapper = new MonthsMapper(monthsSource);
        this.monthsFlow = FlowKt.stateIn(FlowKt.flow(monthsMapper), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), InitialMonthsProvider.INSTANCE);
        StateFlow stateFlow2 = this.regionHolidays;
        StateFlow stateFlow3 = this.refreshFlow;
        HolidayListCombiner holidayListCombiner = new HolidayListCombiner(3, 0, null);
        StateFlow holidayListFlow = FlowKt.stateIn(FlowKt.transformLatest(new CombineFlow(stateFlow3, stateFlow2, holidayListCombiner, 1), new ObserveDateState(this, calendarDataManager, null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), other);
        this.selectedYearFlow = FlowKt.stateIn(new CombineFlow(stateFlow3, this.yearFlow, new YearStateMapper(calendarDataManager, null, 0), 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), YearStateInitializer.INSTANCE);
        CombineFlow combineFlow = new CombineFlow(accountApi.getPreferencesFlow(), accountApi.subscriptionState, new UiStateMapper(calendarDataManager, null, 0), 1);
        UiStateCollector collector = new UiStateCollector(this, calendarDataManager, null);
        // Five sources feed the UI state. The collector receives them in this order, so reordering
        // this array changes which value each slot gets.
        Flow[] mAdLoadFlags = {stateFlow3, this.yearFlow, stateFlow2, holidayListFlow, combineFlow};
        this.uiStateFlow = FlowKt.stateIn(new CombineFlow(mAdLoadFlags, collector), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), UiStateInitializer.INSTANCE);
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        // host may be null before the screen attaches, so the name is set only when it is present.
        // The cast assumes the host is a Main2Activity.
        HostActivity screenHost = getHost();
        if (screenHost != null) {
            ((Main2Activity) screenHost).setScreenName("Holiday Screen");
        }
    }

    // Clears the selected date, then switches to the given year.
    public final void selectYear(int year) {
        // The date is cleared first, so collectors never see the new year paired with a date from
        // the previous year.
        MutableStateFlow dateState;
        Object currentDate;
        do {
            dateState = this.dateState;
            currentDate = dateState.getValue();
        } while (!dateState.compareAndSet(currentDate, null));
        MutableStateFlow yearState;
        Object currentYear;
        do {
            yearState = this.yearState;
            currentYear = yearState.getValue();
        } while (!yearState.compareAndSet(currentYear, year));
    }

    // The screen's actions, by the names its composable refers to them.

    public final void onYearClick(int year) {
        selectYear(year);
    }

    // The years tab's page: the year at that place among the years with calendar data.
    public final void onPageScrolledTo(int page) {
        java.util.List years = (java.util.List) this.refreshFlow.getValue();
        if (page >= 0 && page < years.size()) {
            selectYear(((Number) years.get(page)).intValue());
        }
    }
}
