/*
 * Turns one combination of page year, month and type into the pager's page UI state. It counts all
 * pages across the year range and asks CalendarPageLookup for the starting page of that selection.
 * It yields SuccessState when a page is found and ErrorState with a generic message otherwise.
 * invoke copies the three values into a fresh instance and runs it at once; the body never
 * suspends, so the state is returned directly.
 */
package app.scaffold;

import app.logging.AdsLogger;
import app.ui.content.ResourceString;

import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.model.MainScreenActionItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class CombineCalendarStateSuspendLambda extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    /**
     * I$0 holds the year, I$1 the month and L$0 the nullable type code for one run.
     */
    public int I$0;
    public int I$1;
    public Integer L$0;
    public final AdsConsentViewModel this$0;

    public CombineCalendarStateSuspendLambda(AdsConsentViewModel adsConsentViewModel, Continuation continuation) {
        super(4, continuation);
        this.this$0 = adsConsentViewModel;
    }

    @Override
    public final Object invoke(Object num, Object num2, Object num3, Object continuation) {
        int year = ((Number) num).intValue();
        int month = ((Number) num2).intValue();
        Integer type = (Integer) num3;
        Continuation completion = (Continuation) continuation;
        // A new instance per call keeps separate combinations from sharing these fields.
        CombineCalendarStateSuspendLambda combineCalendarStateSuspendLambda = new CombineCalendarStateSuspendLambda(this.this$0, completion);
        combineCalendarStateSuspendLambda.I$0 = year;
        combineCalendarStateSuspendLambda.I$1 = month;
        combineCalendarStateSuspendLambda.L$0 = type;
        return combineCalendarStateSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int i = this.I$0;
        int i2 = this.I$1;
        Integer type = this.L$0;
        AdsConsentViewModel adsConsentViewModel = this.this$0;
        Map pages = adsConsentViewModel.getPages();
        int[] minMaxYear = adsConsentViewModel.getMinMaxYear();
        Intrinsics.checkNotNullExpressionValue(minMaxYear, "access$getMinMaxYear(...)");
        Intrinsics.checkNotNullParameter(pages, "map");
        // Total number of pages over all years in range
        int currentYear = minMaxYear[0];
        int endYear = minMaxYear[1];
        int pageCount;
        // Example: 3 pages in the first year and 4 in the next give a count of 7; an empty year
        // range gives 0.
        if (currentYear <= endYear) {
            pageCount = 0;
            while (true) {
                List list = (List) pages.get(currentYear);
                pageCount += list != null ? list.size() : 0;
                if (currentYear == endYear) {
                    break;
                }
                currentYear++;
            }
        } else {
            pageCount = 0;
        }
        Map pages2 = adsConsentViewModel.getPages();
        int[] minMaxYear2 = adsConsentViewModel.getMinMaxYear();
        Intrinsics.checkNotNullExpressionValue(minMaxYear2, "access$getMinMaxYear(...)");
        Pair actionItemIndex = CalendarPageLookup.getActionItemIndex(i, i2, type, pages2, minMaxYear2);
        // The index only locates a page when an item was found, so the null check below picks the
        // state.
        int intValue = ((Number) actionItemIndex.getFirst()).intValue();
        MainScreenActionItem component2 = (MainScreenActionItem) actionItemIndex.getSecond();
        Object uiState;
        if (component2 != null) {
            AdsLogger.debug("InteractivePagerUiState.Success initialPage = " + intValue);
            // The found index goes into both index positions of ScreenData, together with the
            // total count and the page map.
            uiState = new SuccessState(new ScreenData(adsConsentViewModel.getPages(), pageCount, intValue, intValue, component2));
        } else {
            uiState = new ErrorState(new ResourceString(R.string.something_went_wrong));
        }
        return uiState;
    }
}
