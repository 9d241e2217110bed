/*
 * Coroutine body that opens the host activity's month-year picker for the view model. It passes
 * the year range, the locale name, the initial page shifted down by one and the given year, plus a
 * MonthPickedCallback wrapping the view model and onPageChanged. With no activity attached, it
 * does nothing. The body never suspends, so invoke runs it directly and returns Unit.
 */
package app.scaffold;

import app.calendar.AccountApi;
import app.calendar.CalendarDataManager;
import app.calendar.coroutines.HostActivity;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowPagerSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdsConsentViewModel this$0;
    public final int $initialPage;
    public final int $year;
    public final Function1 $onPageChanged;

    public ShowPagerSuspendLambda(AdsConsentViewModel viewModel, int initialPage, int year, Function1 onPageChanged, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$initialPage = initialPage;
        this.$year = year;
        this.$onPageChanged = onPageChanged;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int year = this.$year;
        Function1 onPageChanged = this.$onPageChanged;
        return new ShowPagerSuspendLambda(this.this$0, this.$initialPage, year, onPageChanged, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ShowPagerSuspendLambda showPagerSuspendLambda = (ShowPagerSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded because it is always Unit.
        showPagerSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AdsConsentViewModel adsConsentViewModel = this.this$0;
        HostActivity hostActivity = (HostActivity) adsConsentViewModel.getActivity();
        if (hostActivity != null) {
            int[] minMaxYear = adsConsentViewModel.getMinMaxYear();
            Intrinsics.checkNotNullExpressionValue(minMaxYear, "access$getMinMaxYear(...)");
            // The data manager must implement AccountApi for this cast to succeed.
            String localeName = ((AccountApi) (CalendarDataManager) adsConsentViewModel.dataManager).getLocaleName();
            // The picker receives initialPage minus one, so 3 arrives as 2.
            int pageIndex = this.$initialPage - 1;
            MonthPickedCallback callback = new MonthPickedCallback(adsConsentViewModel, this.$onPageChanged);
            ((Main2Activity) hostActivity).showMonthYearPicker(minMaxYear, localeName, pageIndex, this.$year, callback);
        }
        return Unit.INSTANCE;
    }
}
