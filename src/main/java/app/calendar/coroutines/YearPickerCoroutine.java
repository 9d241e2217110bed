/*
 * Coroutine body that opens the month-year picker on the host activity. create copies the view
 * model, year array and current year and month into a fresh instance bound to the new
 * continuation. invoke builds that instance and runs it at once, and invokeSuspend shows the
 * picker without suspending. The picker's selection goes to CalendarCellClickHandler kind 0, which
 * opens the interactive calendar for the picked year and month.
 */
package app.calendar.coroutines;

import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import app.calendar.AccountApi;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class YearPickerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CalendarViewModel viewModel;
    public final int[] yearArray;
    public final int currentYear;
    public final int currentMonth;

    public YearPickerCoroutine(CalendarViewModel calendarViewModel, int[] yearArray, int currentYear, int currentMonth, Continuation continuation) {
        super(2, continuation);
        this.viewModel = calendarViewModel;
        this.yearArray = yearArray;
        this.currentYear = currentYear;
        this.currentMonth = currentMonth;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new YearPickerCoroutine(this.viewModel, this.yearArray, this.currentYear, this.currentMonth, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((YearPickerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so a failed start never reaches
        // the picker.
        ResultKt.throwOnFailure(obj);
        CalendarViewModel calendarViewModel = this.viewModel;
        HostActivity hostActivity = calendarViewModel.navigator;
        Main2Activity main2Activity = (Main2Activity) hostActivity;
        // With no navigator attached, nothing is shown and the coroutine still completes with
        // Unit.
        if (hostActivity != null) {
            int[] yearArray = this.yearArray;
            Intrinsics.checkNotNullExpressionValue(yearArray, "$yearArray");
            // The locale name is read from the data manager when this body runs, not when the
            // coroutine was created.
            String selectedLocale = calendarViewModel.dataManager.getLocaleName();
            main2Activity.showMonthYearPicker(yearArray, selectedLocale, this.currentYear, this.currentMonth, new CalendarCellClickHandler(calendarViewModel, 0));
        }
        return Unit.INSTANCE;
    }
}
